/*
 * Singleton holding the logged-in UserData and the game's login listener. LoginApi stores the user
 * after each successful request. The login screens then call onLoginSuccess, onLoginCancel or
 * logout to report to the listener, and each report is skipped when no listener is set. The
 * listener is kept after reporting, so later logout calls still reach it.
 */
package com.mimeno.core.manager;

import android.content.Context;

import com.mimeno.core.bean.UserData;
import com.mimeno.core.util.LogUtil;
import com.mimeno.open.MyLoginListener;
import com.mimeno.open.MyUserInfo;

/**
 * 登录会话：当前登录的用户，以及把登录结果报给游戏的监听器
 */
public class SessionController {

    private static final String TAG = LogUtil.makeTag("SessionController");
    private static final SessionController INSTANCE = new SessionController();

    private UserData userData;
    private MyLoginListener loginListener;

    private SessionController() {
    }

    public static SessionController getInstance() {
        return INSTANCE;
    }

    /**
     * @return 当前登录的用户，没有人登录时为 null
     */
    public UserData getUserData() {
        return userData;
    }

    /**
     * Package-private, like setUserData and reset, so only the manager classes change the session.
     */
    void setLoginListener(MyLoginListener listener) {
        loginListener = listener;
    }

    /**
     * 后台确认了账号（登录、注册、游客），记下用户
     */
    void setUserData(UserData user) {
        userData = user;
    }

    void reset() {
        userData = null;
        loginListener = null;
    }

    /**
     * 登录流程完成，把用户报给游戏
     *
     * @param quickRegister 账号是否由快速注册得到
     * @param state         0 登录，1 注册
     */
    public void onLoginSuccess(Context context, boolean quickRegister, int state) {
        // A null user means no backend confirmation happened, so the flow is reported as a
        // failure.
        UserData user = userData;
        if (user == null) {
            if (loginListener != null) {
                loginListener.onFail("登录失败");
            }
            return;
        }
        // The state is also stored on the user, so later readers of getUserData see it.
        user.setState(state);
        LogUtil.d(TAG, "onLoginSuccess: %s quickRegister=%s state=%d", user.getUsername(), quickRegister, state);
        if (loginListener != null) {
            loginListener.onSuccess(new MyUserInfo(user.getOpenId(), user.getUsername(), user.getToken(),
                    user.getBirthday(), state));
        }
    }

    /**
     * 用户离开登录界面而没有登录
     */
    public void onLoginCancel() {
        if (loginListener != null) {
            loginListener.onCancel();
        }
    }

    /**
     * 登出：有人登录时报 onLogout；没有人登录时（离开注册界面）报 onCancel
     */
    public void logout() {
        // Read before clearing so the callback can be chosen: with a user logged in the game gets
        // onLogout, with none it gets onCancel.
        UserData user = userData;
        userData = null;
        if (loginListener == null) {
            return;
        }
        if (user != null) {
            loginListener.onLogout();
        } else {
            loginListener.onCancel();
        }
    }
}
