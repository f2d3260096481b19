// Stand-in for the UC game SDK (sign-in and billing, not rebuilt here): the listener it answers.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
