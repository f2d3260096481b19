// Stand-in for the UC game SDK (sign-in and billing, not rebuilt here): thrown when no listener is given.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
	public UCCallbackListenerNullException(String message) {
		super(message);
	}
}
