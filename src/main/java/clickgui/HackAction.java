package clickgui;

public class HackAction {

	public String label;
	public String hackKey;
	private HackManager hackManager;
	public boolean clickToggles;
	
	public HackAction(String label, String hackKey, boolean clickToggles, HackManager hackManager)
	{
		this.label = label;
		this.hackKey = hackKey;
		this.clickToggles = clickToggles;
		this.hackManager = hackManager;
	}
	
	public void run()
	{
		if(clickToggles)
		{
			hackManager.toggleHack(hackKey);
		} else {
			hackManager.handleCommand(hackKey);
		}
	}
}
