/*
 * Connects the plugin framework's SDK interface to BDGameSDK for startup, login, payment and
 * activity lifecycle. init reads the app id, key, exchange ratio, orientation and optional old id
 * and key from SkynetCache. It configures and starts BDGameSDK and reports the outcome through
 * inherited helpers. It also creates the analytics and ad-page objects that the lifecycle methods
 * use, so init must run before them. showLoginView registers account-switch and session-expiry
 * listeners and opens the login window; a successful login or switch is turned into a login URL by
 * loginRequestRalreLin. pay reads the exchange ratio that init stored.
 */
package com.baidu.idreamsky.plugin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.s1.lib.config.SkynetConfig;
import com.s1.lib.d.a;
import com.s1.lib.d.d;
import com.s1.lib.d.m;
import com.s1.lib.internal.SkynetCache;
import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResultHandler;
import com.s1.lib.plugin.interfaces.ISdkPluginManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Inherits the result-reporting helpers (initRalrelinSdkSuccess, loginRalrelinSdkError,
 * payRalrelinSdkCancel and the rest) from a, and serves as the ISdkPluginManager the framework
 * calls.
 */
public class BaiduSdk extends a implements ISdkPluginManager{

	private static final String TAG = "Baidu";
	
	/**
	 * Static, so it is shared by all instances; init sets it from config and pay parses it as an
	 * Integer for the order's ratio.
	 */
	private static String exchangeRatio;
	
	private ActivityAnalytics mActivityAnalytics;
    /**
     * Static and shared; init creates it, onResume and onStop use it, and onDestroy sets it back
     * to null.
     */
    private static ActivityAdPage mActivityAdPage;
	
	/**
	 * Kept from init so the account-switch callback can build the login request without a context
	 * argument of its own.
	 */
	Context context;
	
	/**
	 * Holds only the "id" entry, which setSnsLoginInfo writes.
	 */
	private HashMap<String,String> snsInfo=new HashMap<String,String>();
	
	@Override
	public void init(Context context,Map<String,Object> params,final PluginResultHandler handler){
		this.context=context;
    	// A null handler fails at once, before any config is read, because every init outcome is
    	// reported through it.
    	if(handler==null){
    		throw new NullPointerException("initialize error, for  PluginResultHandler is null");
    	}
    	String appid=null;
    	String appKey=null;
    	String oldAppId = null;
    	String oldAppKey = null;
    	String orientation = null;
        try{
        	appid=SkynetCache.get().getConfig("BAIDU_APP_ID");
            appKey=SkynetCache.get().getConfig("BAIDU_APP_KEY");
            orientation = SkynetCache.get().getConfig("orientation");
            exchangeRatio=SkynetCache.get().getConfig("BAIDU_EXCHANGE_RATIO");
            oldAppId = SkynetCache.get().getConfig("BAIDU_OLD_APP_ID");
            oldAppKey = SkynetCache.get().getConfig("BAIDU_OLD_APP_KEY");
            
            if(SkynetConfig.DEBUG_VERSION){
            	Log.d(TAG,"appid="+appid);
            }
            
            if(SkynetConfig.DEBUG_VERSION){
            	Log.d(TAG,"old_appid="+oldAppId);
            }
            
            // The app id, key and exchange ratio are required and any empty one aborts with an
            // init error; the old id and key and the orientation are optional.
            if(TextUtils.isEmpty(appid)
            		|| TextUtils.isEmpty(appKey)
            		|| TextUtils.isEmpty(exchangeRatio)
            		){
            	this.initRalrelinSdkError(handler);
            	return;
            }
        }catch(Exception e){
        	this.initRalrelinSdkError(handler);
        	return;
        }
        
        //配置了旧版的appid和appkey时，交给百度SDK处理新老数据
        if(!TextUtils.isEmpty(oldAppId) &&
        		!TextUtils.isEmpty(oldAppKey)){
            if(SkynetConfig.DEBUG_VERSION){
            	Log.d(TAG,"多酷AppId和AppKey”在开发者平台显示");
            }
            BDGameSDK.oldDKSdkSetting(oldAppId, oldAppKey);
        }else{
            if(SkynetConfig.DEBUG_VERSION){
            	Log.d(TAG,"多酷AppId和AppKey”没有在开发者平台显示");
            }
        }
        
        final BDGameSDKSetting bdGameSDKSetting = new BDGameSDKSetting();
        bdGameSDKSetting.setAppID(Integer.valueOf(appid));//百度游戏账号的APP ID
        bdGameSDKSetting.setAppKey(appKey);//百度游戏账号的APP Key
        bdGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
        //choose horizontal screen for default
        bdGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
        // Only the exact string "1" selects portrait; null or any other value keeps landscape.
        if("1".equals(orientation)){
        	bdGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
        }
        
        //将Activity及上面的百度游戏账号的配置提供给BDGameSdk，进而实现初始化
        BDGameSDK.init((Activity)context, bdGameSDKSetting, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                if(SkynetConfig.DEBUG_VERSION){
                	Log.d(TAG,"onResponse resultCode:"+resultCode);
                }
                switch (resultCode) {
                    // On success the callback waits one second before reporting; if the sleep is
                    // interrupted, it reports an init error instead.
                    case 0://初始化成功
                        try{
                        	Thread.sleep(1000);
                        }catch(Exception e){
                        	initRalrelinSdkError(handler);
                        	break;
                        }
                        if(handler!=null){
                            initRalrelinSdkSuccess(handler);
                        }
                        break;
                    default://初始化失败
                    	if(handler!=null){
                            initRalrelinSdkError(handler);
                        }
                        break;
                }
            }
        });
        
        //初始化统计及AD页
        mActivityAnalytics = new ActivityAnalytics((Activity)context);
        // When the ad page closes, success goes to the static pauseHandler set by
        // setGamePauseHandler; if none is set, nothing is reported.
        mActivityAdPage = new ActivityAdPage((Activity)context, new ActivityAdPage.Listener() {
            @Override
            public void onClose() {
	            if(SkynetConfig.DEBUG_VERSION){
	            	Log.d(TAG,"pause->onClose");
	            }
            	
            	if(pauseHandler!=null){
                    initRalrelinSdkSuccess(pauseHandler);
                }
                return;
            }
        });
	}
    
    /**
     * 多酷登录协议接口
     */
    final void loginRequestRalreLin(Context context,final PluginResultHandler handler,boolean isSwitchAccount){
    	// The access token and uid are read from BDGameSDK when this runs, so it is only called
    	// after a login or switch callback returns code 0.
    	String udid=d.f(context);
    	String nudid=m.a(context);
    	String channel_id=SkynetCache.get().getChannelId();
    	String imei=d.e(context);
    	String login_oauth_url="sns/baiduLogin"
    			+"?udid="+udid
    			+"&nudid="+nudid
    			+"&channel_id="+channel_id
    			+"&imei="+imei
    			+"&access_token="+BDGameSDK.getLoginAccessToken()
    			+"&uid="+BDGameSDK.getLoginUid();
        
    	HashMap<String,String> map=new HashMap<String,String>(1);
    	map.put("login_oauth_url", login_oauth_url);
    	
        if(SkynetConfig.DEBUG_VERSION){
        	Log.d(TAG,"userId："+BDGameSDK.getLoginUid());
        }
        
        // The same map with the "login_oauth_url" key goes to the switch-success or login-success
        // helper, depending on isSwitchAccount.
        if(handler!=null){
        	if(isSwitchAccount){
            	switchRalrelinSdkSuccess(handler, map);
        	}else{
        		loginRalrelinSdkSuccess(handler,map);
        	}
        }
    }
    
	@Override
	public void showLoginView(final Context context,Map<String,Object> params,final PluginResultHandler handler){
		if(SkynetConfig.DEBUG_VERSION){
			Log.d(TAG,"login");
		}
		// Switch result codes: 0 rebuilds the login request with the stored context and marks it
		// as a switch; -21 reports "切换失败"; any other code, such as closing the window, reports
		// "切换失败，注销".
		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
			@Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
				if(SkynetConfig.DEBUG_VERSION){
					Log.d(TAG,"onResponse:"+resultCode);
				}
    			switch(resultCode){
	                case 0://切换成功
	                	loginRequestRalreLin(BaiduSdk.this.context,handler,true);
	                    break;
    			case -21://切换失败
    				if(handler!=null){
    					loginRalrelinSdkError(handler,"切换失败");
    				}
	                    break;
	                default://切换失败或关闭切换窗
	                	if(handler!=null){
	             			loginRalrelinSdkError(handler,"切换失败，注销");
	                     }
	                    break;
    			}
    		}
    	} );
    	
    	// Only code 0, an expired session, is passed on, as a WAIT status; other codes are
    	// ignored.
    	BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                if (resultCode == 0) {
                	//登录状态失效，通知游戏
                	if(handler!=null){
                		handler.onHandlePluginResult(new PluginResult(PluginResult.Status.WAIT));
                	}
                }
            }
        });
    	
        //调用登陆窗
        BDGameSDK.login(new IResponse<Void>() {
	        @Override
	        public void onResponse(int resultCode, String resultDesc, Void extraData) {
	            if(SkynetConfig.DEBUG_VERSION){
	            	Log.d(TAG,"onResponse resultCode:"+resultCode);
	            }
	            //登录回调处理
	            switch (resultCode) {
		        case 0://登录成功
		        	loginRequestRalreLin(context,handler,false);
		            break;
	            case -20://取消登录
	            	if(handler!=null){
	                       loginRalrelinSdkError(handler,"取消登录");
	                }
	    			break;
	            default://登录失败
	                	if(handler!=null){
		                       loginRalrelinSdkError(handler,"登录失败");
		                }
	                break;
	            }
	        }
        });
        
        if(SkynetConfig.DEBUG_VERSION){
        	Log.d(TAG,"百度。。。。");
        }
	}

	/**
	 * Stores the current BDGameSDK uid under "id", replacing any earlier value; authJson is not
	 * read.
	 */
	public void setSnsLoginInfo(String authJson){
		snsInfo.put("id", BDGameSDK.getLoginUid());
	}

	public HashMap<String,String> getSnsLoginInfo(){
		return snsInfo;
	}

	
	@Override
	public int getPaymentMethod(){
		return 55;
	}

	@Override
	public void pay(Context context,Map<String,Object> payDatas,final PluginResultHandler handler){
    	String orderId = (String)payDatas.get("orderId");
    	String productName = (String)payDatas.get("productName");
    	if(productName==null){
    		productName="";
    	}
    	// wapMoney must be a Float, because of the cast and unboxing; zero or negative amounts
    	// become 0.
    	float consumePrice = (Float) payDatas.get("wapMoney");
    	if(consumePrice<=0){consumePrice = 0f;}
		
		// Truncates to whole units and then sends cents; for example, 12.7 becomes 12 and then
		// 1200 cents.
		int price = (int) consumePrice;
		
		// 99999 or more shows a toast, reports a cancel, and returns without creating an order.
		if(price >= 99999){
			Toast.makeText(context, "指定金额不能大于99999", Toast.LENGTH_SHORT).show();
			if(handler!=null){
           	 payRalrelinSdkCancel(handler);
            }
			return;
		}

		Integer ratio = Integer.valueOf(exchangeRatio);
	    if(SkynetConfig.DEBUG_VERSION){
			Log.d(TAG,"兑换比例为："+ratio);
		}
		PayOrderInfo order = new PayOrderInfo();
		order.setCooperatorOrderSerial(orderId);//订单号
		order.setProductName(productName);//商品名字
		order.setTotalPriceCent(price*100L);//支付总额（单位：分）
		order.setRatio(ratio);//兑换比例
		// The order id is sent both as the cooperator serial and as the ext info, so the callback
		// side can match it.
		order.setExtInfo(orderId);//扩展信息，透传订单号
		
		BDGameSDK.pay(order,  null, new IResponse<PayOrderInfo>() { 
			@Override
			public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
                if(SkynetConfig.DEBUG_VERSION){
                	Log.d(TAG,"pay->resultDesc:"+resultDesc);
                }
				// Pay codes: 0 is success, -30 and -32 both report cancel, -31 reports error, and
				// any other code reports nothing.
				switch (resultCode) {
				case 0://支付成功
		       		 if(handler!=null){
		            	 payRalrelinSdkSuccess(handler);
		             }
					break;
				case -30://支付取消
		       		 if(handler!=null){
		            	 payRalrelinSdkCancel(handler);
		             }
					break;
				case -31://支付失败
		       		 if(handler!=null){
		            	 payRalrelinSdkError(handler);
		             }
					break;
				case -32:
		       		 if(handler!=null){
		            	 payRalrelinSdkCancel(handler);
		             }
					break;
				default:
					break;
				}
			}
			
		});
	}
	
	/**
	 * Logs out of BDGameSDK first, then reports through logoutRalrelinSdk if a handler was given.
	 */
	public void logout(Context context,final PluginResultHandler h){
		BDGameSDK.logout();
		if(h!=null){
			logoutRalrelinSdk(h);
		}
	}
	
	/**
	 * Makes no BDGameSDK call; it only reports through exitRalrelinSdkNoConfirmDialog when a
	 * callback is given.
	 */
	public void exit(Context context,final PluginResultHandler cb){
		if(cb!=null){
			exitRalrelinSdkNoConfirmDialog(cb);
		}
	}
	
	/**
	 * Static, so the last handler set by any instance is the one the ad page's onClose reports to.
	 */
	static PluginResultHandler pauseHandler=null;

	public void setGamePauseHandler(PluginResultHandler cb){
        if(SkynetConfig.DEBUG_VERSION){
        	Log.d(TAG,"set game pause handler");
        }
        
		pauseHandler=cb;
	}
	
	public void onResume(Context context){
        if(SkynetConfig.DEBUG_VERSION){
        	Log.d(TAG,"onResume");
        }
        
        // Depends on both objects created in init; after onDestroy the ad page is null until init
        // runs again.
        mActivityAnalytics.onResume();
        mActivityAdPage.onResume();
	}

	public void onPause(Context context){
        if(SkynetConfig.DEBUG_VERSION){
        	Log.d(TAG,"onPause");
        }
        
		// Pause is forwarded to analytics only, while stop is forwarded to the ad page only.
		mActivityAnalytics.onPause();
	}
	
	public void onStop(Context context){
        if(SkynetConfig.DEBUG_VERSION){
        	Log.d(TAG,"onStop");
        }
        
		mActivityAdPage.onStop();
	}

	public void onDestroy(Context context) {
        if(SkynetConfig.DEBUG_VERSION){
        	Log.d(TAG,"onDestroy");
        }
        
        //释放SDK使用的资源
		BDGameSDK.destroy();
		// Clears the static ad page, so a later onResume or onStop needs a fresh init.
		mActivityAdPage = null;
	}
	
    /**
     * 浮动小窗“切换账号”按钮的回调监听
     */
    private void setSuspendWindowChangeAccountListener(final PluginResultHandler prh) {
    	// Handles the same switch result codes as the listener in showLoginView, but reports to
    	// the given prh and uses the context stored by init.
    	BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
            
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
				if(SkynetConfig.DEBUG_VERSION){
					Log.d(TAG,"onResponse:"+resultCode);
				}
                switch (resultCode) {
                    case 0://切换成功
                    	loginRequestRalreLin(context,prh,true);
                    	
                        break;
                    case -21://切换失败
                        if(prh!=null){
                 			loginRalrelinSdkError(prh,"切换失败");
                         }
                        break;
                    default://切换失败或关闭切换窗
                        if(prh!=null){
                 			loginRalrelinSdkError(prh,"切换失败，注销");
                         }
                        break;
                }
            }
        });
    }
    /**
     * 监听用户登录后登录状态失效
     */
    private void setSessionInvalidListener(final PluginResultHandler prh) {
        // Same as the session listener in showLoginView: code 0 sends WAIT to prh, and other codes
        // are ignored.
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                if (resultCode == 0) {
                	//登录状态失效，通知游戏
                	if(prh!=null){
                		prh.onHandlePluginResult(new PluginResult(PluginResult.Status.WAIT));
                	}
                }
            }
        });
    }
	
}
