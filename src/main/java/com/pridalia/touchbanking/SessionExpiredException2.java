/*
 * Runtime exception built only through its empty no-argument constructor.
 */
package com.pridalia.touchbanking;

public class SessionExpiredException2 extends RuntimeException {
	public SessionExpiredException2() {
	}
}
