// Stand-in for the UC game SDK, a sign-in and billing service that is not rebuilt here. It shows no
// UI and reaches no server: it answers from the ids it was given and keeps what the game hands it,
// so that a test can read it. Its billing answers unpaid and its exit dialog "go on playing",
// unless a test's own call sets otherwise.
package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {
	private static UCGameSDK instance = new UCGameSDK();

	private GameParamInfo gameParamInfo;
	private boolean initialized;
	private String sid;
	private UCCallbackListener<String> logoutListener;
	private UCLoginFaceType loginUISwitch;
	private UCOrientation orientation;
	private boolean floatButtonCreated;
	private boolean floatButtonVisible;
	private int floatButtonX;
	private int floatButtonY;
	private Activity userCenterActivity;
	private String zoneName;
	private String roleId;
	private String roleName;
	private String extendDataType;
	private JSONObject extendData;
	private PaymentInfo payment;
	private boolean playerPays;
	private int exitChoice = -703;
	private int orderCount;

	public static UCGameSDK defaultSDK() {
		return instance;
	}

	/** For tests: a new instance, as after a fresh start. */
	public static void reset() {
		instance = new UCGameSDK();
	}

	public void initSDK(Activity activity, UCLogLevel logLevel, boolean useLoading, GameParamInfo gpi,
			UCCallbackListener<String> listener) {
		gameParamInfo = gpi;
		initialized = gpi.getCpId() != 0 && gpi.getGameId() != 0;
		listener.callback(initialized ? 0 : -100, initialized ? "init success" : "init failed");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) {
		if (!initialized) {
			listener.callback(-10, "not initialized");
			return;
		}
		sid = UUID.randomUUID().toString();
		listener.callback(0, "login success");
	}

	public String getSid() {
		return sid;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) {
		logoutListener = listener;
	}

	public void logout() {
		int code = sid == null ? -11 : 0;
		sid = null;
		if (logoutListener != null) {
			logoutListener.callback(code, code == 0 ? "logout success" : "not logged in");
		}
	}

	public void pay(Activity activity, PaymentInfo paymentInfo, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException("no pay listener");
		}
		payment = paymentInfo;
		if (!initialized) {
			listener.callback(-10, null);
		} else if (playerPays) {
			orderCount++;
			listener.callback(0, new OrderInfo("order-" + orderCount, paymentInfo.getAmount()));
		} else {
			listener.callback(-500, null);
		}
	}

	/** For tests only: whether the player pays for the orders that follow. */
	public void setPlayerPays(boolean playerPays) {
		this.playerPays = playerPays;
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		listener.callback(exitChoice, "");
	}

	/** For tests only: -702 (quit) or -703 (go on playing), the player's choice in the exit dialog. */
	public void setExitChoice(int exitChoice) {
		this.exitChoice = exitChoice;
	}

	public void setLoginUISwitch(UCLoginFaceType loginUISwitch) {
		this.loginUISwitch = loginUISwitch;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener) {
		floatButtonCreated = true;
	}

	public void showFloatButton(Activity activity, int x, int y, boolean visible) {
		floatButtonX = x;
		floatButtonY = y;
		floatButtonVisible = visible;
	}

	public void destoryFloatButton(Activity activity) {
		floatButtonCreated = false;
		floatButtonVisible = false;
	}

	public void enterUserCenter(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException("no user centre listener");
		}
		userCenterActivity = activity;
	}

	public void notifyZone(String zoneName, String roleId, String roleName) {
		this.zoneName = zoneName;
		this.roleId = roleId;
		this.roleName = roleName;
	}

	public void submitExtendData(String type, JSONObject data) {
		extendDataType = type;
		extendData = data;
	}

	public GameParamInfo getGameParamInfo() {
		return gameParamInfo;
	}

	public UCCallbackListener<String> getLogoutNotifyListener() {
		return logoutListener;
	}

	public UCLoginFaceType getLoginUISwitch() {
		return loginUISwitch;
	}

	public UCOrientation getOrientation() {
		return orientation;
	}

	public boolean isFloatButtonCreated() {
		return floatButtonCreated;
	}

	public boolean isFloatButtonVisible() {
		return floatButtonVisible;
	}

	public int getFloatButtonX() {
		return floatButtonX;
	}

	public int getFloatButtonY() {
		return floatButtonY;
	}

	public Activity getUserCenterActivity() {
		return userCenterActivity;
	}

	public String getZoneName() {
		return zoneName;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getExtendDataType() {
		return extendDataType;
	}

	public JSONObject getExtendData() {
		return extendData;
	}

	public PaymentInfo getPayment() {
		return payment;
	}
}
