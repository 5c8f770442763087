package clickgui;

public class HackAction {

	public String label;
	public String hackKey;
	private HackManager hackManager;
	public boolean clickToggles;
	
	public HackAction(String label, String hackKey, boolean clickToggles, HackManager hackMgr)
	{
		this.label = label;
		this.hackKey = hackKey;
		this.clickToggles = clickToggles;
		this.hackManager = hackMgr;
	}
	
	public void run()
	{
		if(clickToggles == true)
		{
			hackManager.toggleHack(hackKey);
		} else {
			hackManager.handleCommand(hackKey);
		}
	}
}
