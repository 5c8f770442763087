/*
 * Holds a comparator's output signal strength, saved under the OutputSignal key and exposed
 * through a getter and a setter.
 */
package unnamed;

public class TileEntityComparator extends TileEntity {

	private int outputSignal = 0;

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		nbt.setInteger("OutputSignal", outputSignal);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		outputSignal = nbt.getInteger("OutputSignal");
	}

	public int getOutputSignal() {
		return outputSignal;
	}

	public void setOutputSignal(int signal) {
		outputSignal = signal;
	}
}
