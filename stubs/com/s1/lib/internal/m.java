/* Stand-in for the sign-in and payment SDK's base of the billing server's answers: not the real SDK. */
package com.s1.lib.internal;

public class m {
}
