/*
 * Connects a Cocos2d-x game to the Skynet account and payment SDK and to the DsStateV2API
 * statistics API through static methods, reporting results back through JniCallBack.
 * setAttachActivity must run first: it stores the activity every other method relies on and starts
 * SDK initialization. The init result is matched against InitSdk through the isInit and
 * needInitCallBack flags. Most calls are posted to the activity's UI thread and build SDK value
 * objects or bundles from their arguments. One shared LoginListener turns SDK login codes into
 * loginSuccess, loginError or logout callbacks, and keeps a switched account's credentials so the
 * next Login can report them without showing the login view.
 */
package com.elvevel.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dsstate.v2.DsStateV2API;
import com.dsstate.v2.vo.ItemMoneyVo;
import com.dsstate.v2.vo.ItemVo;
import com.dsstate.v2.vo.MoneyVo;
import com.dsstate.v2.vo.PlayerExpVo;
import com.dsstate.v2.vo.RequestVo;
import com.dornero.android.Skynet;
import com.dornero.android.SkynetSettings;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SdkProxy
{
//    变量
    private static Activity s_attachActivity;
    /**
     * Set once the SDK init listener reports success; InitSdk reads it to decide whether to answer
     * at once.
     */
    private static Boolean isInit = false;
    /**
     * Records that InitSdk arrived before init finished, so onSuccess must send the pending
     * initResult(1) and then clear this flag.
     */
    private static Boolean needInitCallBack = false;
    /**
     * Credentials saved from a login with code 2, replayed by the next Login call instead of
     * showing the login view.
     */
    private static String tempUid = "";
    private static String tempToken = "";
    /**
     * True between a login with code 2 and the next Login call, which consumes and clears it.
     */
    private static Boolean isSwitchAccount = false;

    /**
     * Precondition for every other method: they all dereference s_attachActivity, so any call
     * before this one throws a NullPointerException.
     */
    public static void setAttachActivity(Activity activity) {
        s_attachActivity = activity;
        initSdkOnCreate();
    }

    /**
     * 初始化SDK
     */
    public static void initSdkOnCreate() {
        // A failure to install the pause handler is only printed, so initialization below still
        // runs.
        try {
            Skynet.setGamePauseHandler(s_attachActivity, new Skynet.OnCallBack() {

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置SDK初始化监听器
        Skynet.setInitListener(new Skynet.InitListener() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "initSdkOnCreate success");
                // Whichever of onSuccess and InitSdk runs second sends the single initResult(1).
                // If InitSdk came first it set needInitCallBack, and this branch sends the result
                // and clears the flag.
                isInit = true;
                if(needInitCallBack){
                    Log.d(TAG, "initSdkOnCreate success initCallBack");
                    JniCallBack.initResult(1);//初始化成功
                    needInitCallBack = false;
                }
            }

            @Override
            public void onError(String error) {
                // An init error is only logged, leaving isInit false, so a pending InitSdk never
                // gets a result.
                Log.d(TAG, "initSdkOnCreate error");
            }
        });

		/*
		 * 创建SDK配置类 appId: 在乐逗开发者平台中注册通过的游戏应用ID
		 * appSecret:在乐逗开发者平台中注册通过的游戏应用密钥
		 */
        SkynetSettings skynetSettings = new SkynetSettings("YOUR_APP_ID",
                "YOUR_APP_SECRET");
        // The init listener is registered above before this call, so a success reported during
        // initialize is not missed.
        Skynet.initialize(s_attachActivity, skynetSettings);
    }

    public static void disposeSdk() {
    }

    /**
     * 初始化接口
     *
     * @param appId
     * @param appKey
     */
    public static void InitSdk(String appId, String appKey) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
                // appId and appKey are not used; the SDK is configured in initSdkOnCreate. Running
                // on the UI thread orders this check against the flag handling in the init
                // listener.
                if (isInit) {
                    Log.d(TAG, "InitSdk isInit");
                    JniCallBack.initResult(1);//初始化成功
                } else {
                    Log.d(TAG, "InitSdk needInitCallBack");
                    needInitCallBack = true;
                }
            }
        });
    }

    public static void SetScreenOrientation(int w) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public static void SetDebugMode(int debugFlag) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public static void SetExitPlatformListener() {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public static void SetLogoutListener() {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * 登录流程
     */
    public static void Login(boolean offlineMode) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
                // After an account switch the stored uid and token are reported straight away,
                // with an empty second argument, and the flag is cleared so the following Login
                // shows the login view again.
                if(isSwitchAccount)
                {
                    isSwitchAccount = false;
                    JniCallBack.loginSuccess(tempUid,"",tempToken);
                }
                else
                {
                    // The listener is registered again before every login view so its callbacks
                    // reach the shared handler.
                    Skynet.setLoginListener(loginListener);
                    Skynet.showLoginView(s_attachActivity, "");
                }
            }
        });
    }

    /**
     * 注销流程
     */
    public static void Logout(int flag) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
                // The shared listener is registered before logout so a status 3 callback can turn
                // into JniCallBack.logout; a logout exception is only printed.
                Skynet.setLoginListener(loginListener);
                try {
                    Skynet.logout(s_attachActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void SwitchAccount() {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }

    /**
     * 设置游戏狀態
     */
    public static void SetLoginInfo(final String roleId, final String roleName, final String roleLevel, final String serverId, final String serverName, final String balance, final String vipLevel, final String partyName) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {

                Bundle staticsData = new Bundle();
                // A field is left out of the bundle only when it equals the empty string. A null
                // argument fails the equals check and is stored as a null value.
                if (!"".equals(roleId)) {
                    staticsData.putString("roleId", roleId);
                }
                if (!"".equals(roleName)) {
                    staticsData.putString("roleName", roleName);
                }
                if (!"".equals(roleLevel)) {
                    staticsData.putString("roleLevel", roleLevel);
                }
                if (!"".equals(serverId)) {
                    staticsData.putString("serverId", serverId);
                }
                if (!"".equals(serverName)) {
                    staticsData.putString("serverName", serverName);
                }
                if (!"".equals(balance)) {
                    staticsData.putString("balance", balance);
                }
                if (!"".equals(vipLevel)) {
                    staticsData.putString("vipLevel", vipLevel);
                }
                if (!"".equals(partyName)) {
                    staticsData.putString("partyName", partyName);
                }
                Skynet.setExtraBundle(staticsData);
            }
        });
    }

    /**
     * 货币流动记录
     */
    public static void MoneyFlow(final int afterMoney, final int money,final int reason,final int addOrReduce,final int moneyType,final int level) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Each argument is copied into the matching MoneyVo setter, for example money into
                // setiMoney, and the record is submitted on the UI thread.
                MoneyVo entity = new MoneyVo();
                entity.setAfterMoney(afterMoney);
                entity.setiMoney(money);
                entity.setReason(reason);
                entity.setAddOrReduce(addOrReduce);
                entity.setiMoneyType(moneyType);
                entity.setLevel(level);
                DsStateV2API.MoneyFlow(entity);
            }
        });
    }

    /**
     * 物品流动记录
     */
    public static void ItemFlow(final int goodsType, final int goodsId,final int afterCount, final int count,final int reason, final int addOrReduce) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Builds one ItemVo per item change. goodsType and goodsId go into the i-prefixed
                // setters before submission.
                ItemVo entity = new ItemVo();
                entity.setiGoodsType(goodsType);
                entity.setiGoodsId(goodsId);
                entity.setAfterCount(afterCount);
                entity.setCount(count);
                entity.setReason(reason);
                entity.setAddOrReduce(addOrReduce);
                DsStateV2API.ItemFlow(entity);
            }
        });
    }

    /**
     * 货币购买物品
     */
    public static void ItemMoneyFlow(final int goodsType, final int goodsId,final int count, final int money,final int moneyType, final int level) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Records a purchase of goods paid with currency as a single ItemMoneyVo carrying
                // both the goods and the money fields.
                ItemMoneyVo entity = new ItemMoneyVo();
                entity.setiGoodsType(goodsType);
                entity.setiGoodsId(goodsId);
                entity.setCount(count);
                entity.setiMoney(money);
                entity.setiMoneyType(moneyType);
                entity.setLevel(level);
                DsStateV2API.ItemMoneyFlow(entity);
            }
        });
    }

    /**
     * 加载完成时间记录
     */
    public static void LoadingCompleted(final int loadingTime) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
                DsStateV2API.LoadingCompleted(loadingTime);
            }
        });
    }

    /**
     * 角色在线数据记录
     */
    public static void EnterCompletedFlow(final String serverId, final String zoneId,final String roleId, final int level,final String userId) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
                // serverId goes into setGameSvrId and userId into setvGameUsersid, the names the
                // RequestVo uses.
                RequestVo entity = new RequestVo();
                entity.setGameSvrId(serverId);
                entity.setZoneId(zoneId);
                entity.setRoleId(roleId);
                entity.setLevel(level);
                entity.setvGameUsersid(userId);
                DsStateV2API.EnterCompletedFlow(entity);
            }
        });
    }

    /**
     * 角色等级记录
     */
    public static void PlayerExpFlow(final int expChange, final int beforeLevel, final int afterLevel, final int reason) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Carries the experience change together with the level before and after it, so
                // one call can cover a level-up.
                PlayerExpVo entity = new PlayerExpVo();
                entity.setExpChange(expChange);
                entity.setBeforeLevel(beforeLevel);
                entity.setAfterLevel(afterLevel);
                entity.setReason(reason);
                DsStateV2API.PlayerExpFlow(entity);
            }
        });
    }

    /**
     * 游戏充值
     *
     * @param roleId
     * @param serverId
     * @param productName
     * @param productPrice
     * @param payDescription
     */
    public static void Pay(final String roleId, final String serverId, final String productName, final float productPrice, final String payDescription) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Only roleId, serverId, productPrice and productName reach the charge page;
                // payDescription is not used.
                Skynet.setCharegeOnce(true);
                Skynet.showChargePage(roleId, serverId, productPrice,productName, new Skynet.ChargeCallback() {

                    @Override
                    public void onChargePageFinished() {
                        // Reports code 100 whenever the charge page closes, without telling apart
                        // a completed payment from a cancelled one. The order IDs given to
                        // onOrderCreated are ignored.
                        JniCallBack.payResult(100,"支付操作完成");
                    }

                    @Override
                    public void onOrderCreated(String extra, String cpOrderId,String orderId) {
                    }});
            }
        });
    }

    public static void Quit() {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * (不存在)
     */
    public static void EnterUserCenter() {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public static void ShowToolBar(int toolBarPlace) {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public static void HideToolBar() {
        s_attachActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Exit state for the no-dialog exit path: the time of the previous back press and how many
     * presses came within the 3000 ms window.
     */
    private static long lastBackTime = 0;
    private static int backDownNum = 0;

    public static void keyBackDown()
    {
        // Unlike most methods here, this calls the SDK directly on the caller's thread.
        Skynet.exit(s_attachActivity, new Skynet.OnGameExitCallBack(){
            @Override
            public void onGameExit() {
                // Brings the home screen forward before the activity finishes and the process is
                // killed.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                s_attachActivity.startActivity(startMain);
                s_attachActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onNoConfirmDialogExit() {
                long tick = System.currentTimeMillis();
                // Example: a press at 10000 ms after a previous press at 0 ms has a gap of 10000
                // ms, so the count resets to 0 and the toast appears. A second press at 11500 ms
                // has a gap of 1500 ms, which is under 3000 ms, so the count becomes 1 and the
                // game exits.
                if(tick - lastBackTime < 3000)
                    backDownNum++;//二次按返回键
                else
                    backDownNum = 0;
                // The time is updated on every press, so a window always counts from the most
                // recent press.
                lastBackTime = tick;

                if(backDownNum == 0)
                    Toast.makeText(s_attachActivity,"再按一次后退键退出游戏",Toast.LENGTH_SHORT).show();
                else
                {
                    s_attachActivity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    /**
     * Runs on the caller's thread without posting to the UI thread.
     */
    public static String getChannelId() {
        return Skynet.getChannelId();
    }

    /**
     * Requires the attached activity to be a Cocos2dxActivity; any other activity makes the cast
     * throw a ClassCastException.
     */
    public static void showDialog(final String pMessage) {
        ((Cocos2dxActivity) s_attachActivity).showDialog("提 示", pMessage);
    }

    private static String TAG = "cocos2d-x debug info";
    private static Skynet.LoginListener loginListener = new Skynet.LoginListener() {

        @Override
        public void onUserLoggedIn(Bundle bundle) {
            // Reads open_id and session_id as the uid and token. login_code 6 is reported as a
            // normal login, code 2 is treated as an account switch, and any other code reports
            // nothing.
            final String uid = bundle.getString("open_id");
            final String token = bundle.getString("session_id");
            int loginType = bundle.getInt("login_code");
            if (6 == loginType) {
                JniCallBack.loginSuccess(uid,"",token);
            }
            else if(2 == loginType) {
                // The switched account is not reported here: the game is first told to log out,
                // and the saved credentials are delivered by the next Login call.
                isSwitchAccount = true;
                tempUid = uid;
                tempToken = token;
                JniCallBack.logout();
            }

            try {
                // The floating view is shown after every successful login callback, whatever its
                // code; a failure is only printed.
                Skynet.showFloatView(s_attachActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onCallBack(int status) {
            // Status 1 maps to error 200 (user cancelled), status 3 maps to a logout, and status 5
            // maps to error 201 (login failed). All other statuses are ignored.
            if (status == 1) {
                JniCallBack.loginError(200,"用户取消登陆");
            } else if (status == 3) {
                JniCallBack.logout();
            }
            else if(status == 5) {
                JniCallBack.loginError(201,"用户登入失败");
            }
        }
    };
}
