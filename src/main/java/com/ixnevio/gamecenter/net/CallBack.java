/*
 * The listener HttpConnect calls on its request thread with the response text, or "" on failure.
 */
package com.ixnevio.gamecenter.net;

public interface CallBack {

	void callBack(String result);
}
