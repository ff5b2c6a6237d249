// Stand-in for the M SDK's settings.
package com.biojz.siubl.axrf;

public class Cfg {
	public String mChannelID;
}
