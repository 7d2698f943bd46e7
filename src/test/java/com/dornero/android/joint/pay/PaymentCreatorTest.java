/*
 * Checks that PaymentCreator.create builds a Payment in which caller params override the defaults.
 * "3" and "9.5" replace the type and the 6f price, while paymethod 55 and quantity 1 come from the
 * arguments.
 */
package com.dornero.android.joint.pay;

import static org.junit.Assert.assertEquals;

import com.elvevel.sdk.GameTest;
import com.s1.lib.internal.n;

import org.junit.Test;

import java.util.HashMap;

public class PaymentCreatorTest extends GameTest {
	@Test
	public void callerEntriesReplaceDefaults() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("type", "3");
		params.put("price", "9.5");
		final Payment[] created = new Payment[1];
		PaymentCreator.create(55, 1, 6f, params, new n() {
			public void a(Object result) {
				created[0] = (Payment) result;
			}

			public void b(String error) {
				// Any error callback fails the test with its message.
				throw new AssertionError(error);
			}
		});
		assertEquals(3, created[0].type);
		assertEquals(9.5f, created[0].price, 0f);
		assertEquals(55, created[0].paymethod);
		assertEquals(1, created[0].quantity);
	}
}
