/*
 * Static entry points for ads, rating, store pages, links and app launching; every void method
 * here has an empty body, so calling one has no effect.
 */
package com.ice.bc.ad;

public class AdManager {
	static public void ShowBanner()
	{
		
	}

	static public void HideBanner()
	{
		
	}
	
	static public void ShowAdInt()
	{
		
	}
	
	static public boolean IsAdVideoEnable()
	{
		// Constant result: any caller that checks this before ShowAdVideo always sees video ads as
		// unavailable.
		return false;
	}

	static public void ShowAdVideo()
	{
		
	}

	static public void ShowRate()
	{
		
	}

	static public void OpenStore(String packageName, String storeName)
	{
		
	}
	
	static public void OpenLink(String url)
	{
		
	}
	
	static public void ShowMoreGame()
	{
		
	}
	
	static public void OpenApplication(String strAction, String strParam)
	{
		
	}
}
