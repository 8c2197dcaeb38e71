/*
 * Callback that reports an unzip result by path, for success or for failure.
 */
package com.norlato.utvplayeriptvbox.vpn.activities.interfaces;

public interface UnzipCallBack 
{
	void getUnziped(String path);
	void getfailurZip(String path);
}
