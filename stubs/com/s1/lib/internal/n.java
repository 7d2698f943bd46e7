/* Stand-in for the sign-in and payment SDK's request listener: not the real SDK. */
package com.s1.lib.internal;

public interface n {
	/** The server's answer, an instance of the type that the request asked for. */
	void a(Object result);

	void b(String error);
}
