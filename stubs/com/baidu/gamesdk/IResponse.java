/* Stand-in for the channel SDK's answer callback: not the real SDK. */
package com.baidu.gamesdk;

public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
