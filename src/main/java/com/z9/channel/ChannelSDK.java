/*
 * Connects a game to an external TV payment app. It reads channel settings, reports a login built
 * from the device MAC, and creates an order on the order server. It then launches the payment
 * activity, checks the server for the trade status and reports the outcome through Z9SDK.onResult.
 * One shared instance holds all config and order state (mOrderId, dataParams, payResultIntent,
 * flag_trade_success). Control runs pay, then createOrder on a worker thread, then an
 * ORDER_SUCCESS message on a main-thread Handler, SDKPay, onActivityResult and status polling,
 * ending in SEND_SUCCESS or SEND_FAIL. initSDK must run first because it creates mHandler and
 * registers the result callback.
 */
package com.z9.channel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.z9.channel.model.Prop;
import com.z9.channel.utils.Base64Utils;
import com.z9.channel.utils.HttpRequest;
import com.z9.channel.utils.MyTimerCheck;
import com.z9.channel.utils.OnCallBack;
import com.z9.channel.utils.PropParser;
import com.z9.channel.utils.PullPropParser;
import com.z9.channel.utils.RSAUtils;
import com.z9.channel.utils.Utils;
import com.z9.sdk.IActivityListener;
import com.z9.sdk.LoginResult;
import com.z9.sdk.PayParams;
import com.z9.sdk.SDKConfigData;
import com.z9.sdk.Z9SDK;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public entry point works on the single instance from getInstance, so config parsed by one
 * call stays visible to every later call.
 */
public class ChannelSDK {

	protected static final String TAG = ChannelSDK.class.getSimpleName();
	private static final int TIME_QUERY_LOGIN_DELAY = 2000;
	/**
	 * Delay and count passed to MyTimerCheck.start when the order status is checked after the
	 * payment app reports success; QUERY_ORDER_TIMES goes with this delay.
	 */
	private static final int TIME_QUERY_DELAY = 5000;
	private static final int QUERY_LOGIN_TIMES = 30;
	private static final int QUERY_ORDER_TIMES = 24;
	/**
	 * Codes posted to mHandler; only LOGIN_SUCCESS, LOGIN_FAIL, ORDER_SUCCESS, SEND_SUCCESS and
	 * SEND_FAIL have handler cases, any other code falls into default and does nothing.
	 */
	private static final int LOGIN_SUCCESS = 1;
	private static final int LOGIN_FAIL = 2;
	private static final int ORDER_SUCCESS = 3;
	private static final int ORDER_FAIL = 4;
	private static final int SEND_SUCCESS = 5;
	private static final int SEND_FAIL = 6;
	/**
	 * Request code given to startActivityForResult in SDKPay; onActivityResult returns early for
	 * any other code.
	 */
	private static final int PAY_REQUEST = 1;
	/**
	 * When PayType in the config equals this value, initSDK loads props_config.xml into props.
	 */
	private static final String PAY_TYPE_PROPCODE = "1"; // 道具码支付

	/**
	 * Sent unchanged as the pmChannelName field of every order request.
	 */
	private final String pmChannelName;
	private static ChannelSDK instance;
	/**
	 * Compared by ordinal in isInited, isLogined and login, so the declaration order of SDKState
	 * is part of the logic.
	 */
	private SDKState state;
	private ProgressDialog loadingDialog;
	private Activity mActivity;
	private boolean debugMode;
	private int partnerId;
	private String APPID;
	/**
	 * Used three ways: sent as the scrKey form field, appended to the RSA-signed string in
	 * createOrder, and suffixed to the package name for the md5 sign in SDKPay.
	 */
	private String Md5Key;
	private Handler mHandler;
	private LoginResult mLoginResult;
	/**
	 * Set from the orderId of a successful createOrder response; SDKPay receives it through the
	 * ORDER_SUCCESS handler case and syncOrderStatusSuccess sends it as the query key.
	 */
	private String mOrderId;
	/**
	 * One Intent is reused for every purchase; each successful status query overwrites its extras,
	 * and it is handed to onResult with code 12.
	 */
	private final Intent payResultIntent;
	private String cpId;
	private String appName;
	private String channel;
	private String payType;
	private List<Prop> props;

	private final String TRADE_WAIT = "TRADE_WAIT";
	private final String TRADE_SUCCESS = "TRADE_SUCCESS";
	private final String TRADE_FAIL = "TRADE_FAIL";
	private final String TRADE_TIMEOUT = "TRADE_TIMEOUT";
	/**
	 * Written only inside the status query callbacks and returned by syncOrderStatusSuccess;
	 * nothing resets it to false before a new query starts.
	 */
	private boolean flag_trade_success = false;

	/**
	 * Filled by login from the device MAC and sent as the extension field of each order.
	 */
	private String z9Id;
	private String z9Token;
	/**
	 * The PayParams of the latest pay call; the handler reads it when ORDER_SUCCESS or
	 * LOGIN_SUCCESS arrives because those messages carry no payload.
	 */
	private PayParams dataParams;

	/**
	 * Ordinal order matters: StateInited, StateLogin and StateLogined all count as initialised.
	 */
	enum SDKState {
		StateDefault, StateIniting, StateInited, StateLogin, StateLogined
	}

	/**
	 * debugMode starts true, so total_fee is forced to 0.01 and debug URLs are chosen unless the
	 * config sets DebugMode to false.
	 */
	private ChannelSDK() {
		this.pmChannelName = "Hisense";
		this.state = SDKState.StateDefault;
		this.loadingDialog = null;
		this.debugMode = true;
		this.APPID = "";
		this.Md5Key = "";
		this.mLoginResult = null;
		this.mOrderId = "";
		this.payResultIntent = new Intent();
		this.appName = "";
	}

	/**
	 * Creates the instance on first call and returns the same object afterwards.
	 */
	public static ChannelSDK getInstance() {
		if (instance == null) {
			instance = new ChannelSDK();
		}
		return instance;
	}

	/**
	 * Each key overwrites its field only when present, so absent keys keep earlier or constructor
	 * values. Any exception is caught and logged, leaving fields set before the failure in place;
	 * a null params throws inside the loop and changes nothing.
	 */
	private void parseSDKParams(SDKConfigData params) {
		try {
			Log.e(TAG, "params null is " + (params == null));
			for (Map.Entry<String, String> entry : params.getConfigs()
					.entrySet()) {
				Log.e(TAG, "key= " + entry.getKey());
			}
			if (params.getInt("partnerId") != null) {
				partnerId = params.getInt("partnerId");
			}
			// The channel reported by Z9SDK takes precedence; the config value is used only when
			// that is null or empty.
			channel = Z9SDK.getInstance().getCurrChannel();
			if (TextUtils.isEmpty(channel)) {
				channel = params.getString("channel");
			}
			if (params.getBoolean("DebugMode") != null) {
				debugMode = params.getBoolean("DebugMode");

			}
			if (params.getString("AppId") != null) {
				APPID = params.getString("AppId");
			}
			if (params.getString("Md5Key") != null) {
				Md5Key = params.getString("Md5Key");
			}
			if (params.getString("cpId") != null) {
				cpId = params.getString("cpId");
			}
			if (params.getString("AppName") != null) {
				appName = params.getString("AppName");
			}
			if (params.getString("PayType") != null) {
				payType = params.getString("PayType");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());

		}
	}

	/**
	 * Parses config before initialising so that initSDK and Constants.setUrl see the configured
	 * debugMode and pay type.
	 */
	public void initSDK(Activity context, SDKConfigData params) {
		this.parseSDKParams(params);
		this.initSDK(context);
	}

	/**
	 * Re-parses config on every login, so settings passed here replace those given to initSDK.
	 */
	public void login(Activity context, SDKConfigData params) {
		this.parseSDKParams(params);
		this.login(context);
	}

	/**
	 * Moves state from StateIniting to StateInited only if every step succeeds; an exception
	 * leaves state at StateIniting and the wait dialog showing, so isInited stays false.
	 */
	private void initSDK(Activity context) {
		state = SDKState.StateIniting;
		mActivity = context;
		try {
			this.showWaitDialog(context, "努力加载中,请稍后...");
			// Bound to the main looper, so toasts and onResult calls run on the UI thread even
			// when createOrder's worker thread posts the message.
			mHandler = new Handler(context.getMainLooper()) {
				public void handleMessage(android.os.Message msg) {
					switch (msg.what) {
					case LOGIN_SUCCESS:
						// Starts a fresh order for the stored dataParams.
						createOrder(dataParams, mActivity);
						break;
					case LOGIN_FAIL:
						Toast.makeText(mActivity, "系统账户异常，请退出后重新登录",
								Toast.LENGTH_LONG).show();
						// Result code 13 reports the login failure with no Intent.
						Z9SDK.getInstance().onResult(13, "登录超时", null);
						break;
					case ORDER_SUCCESS:
						// mOrderId was stored by createOrder before ORDER_SUCCESS was sent, so
						// SDKPay receives the new order id.
						SDKPay(mActivity, dataParams, mOrderId);
						break;
					case SEND_SUCCESS:
						// Code 12 carries payResultIntent with the order fields copied in by the
						// last successful status query.
						Z9SDK.getInstance().onResult(12, "购买成功",
								payResultIntent);
						break;
					case SEND_FAIL:
						// Code 11 reports failure; every SEND_FAIL sender sets msg.obj to a
						// message string, which this line needs because it calls toString on it.
						Z9SDK.getInstance().onResult(11, msg.obj.toString(),
								null);
						break;

					default:
						break;
					}
				};
			};

			// Only onDestroy and onActivityResult do anything; the other lifecycle hooks are
			// empty.
			Z9SDK.getInstance().setActivityCallback(new IActivityListener() {

				@Override
				public void onStop() {

				}

				@Override
				public void onResume() {

				}

				@Override
				public void onRestart() {

				}

				@Override
				public void onPause() {

				}

				@Override
				public void onNewIntent(Intent newIntent) {

				}

				@Override
				public void onDestroy() {
					// Resetting to StateDefault makes isInited false, so the next pay call
					// re-initialises instead of creating an order.
					state = SDKState.StateDefault;
				}

				@Override
				public void onCreate(Bundle savedInstanceState) {

				}

				@Override
				public void onBackPressed() {

				}

				@Override
				public void onActivityResult(int requestCode, int resultCode,
						Intent data) {
					if (requestCode != PAY_REQUEST) {
						return;
					}
					if (resultCode == Activity.RESULT_OK) {

						// The platformId extra must be a numeric string because Integer.parseInt
						// reads it; values other than 1 and 2 reach the default branch and only
						// trade_no is logged.
						String platformId = data.getStringExtra("platformId");

						Log.d("@@@@", "platformId is " + platformId);

						switch (Integer.parseInt(platformId)) {
						case 1:
							// *****************支付宝支付交易状态**************************
							String alibabaResult = data
									.getStringExtra("payResult");

							Log.d("@@@@", "payResult(alibaba) is "
									+ alibabaResult);

							// Platform 1 accepts TRADE_SUCCESS or TRADE_FINISHED, but success is
							// only reported after the server status query confirms it.
							if (alibabaResult.equals(TRADE_SUCCESS)
									|| alibabaResult.equals("TRADE_FINISHED")) {
								// doTimerCheckWork posts SEND_SUCCESS as soon as
								// syncOrderStatusSuccess returns true; doTimeOutWork posts
								// SEND_FAIL with the order-timeout text.
								new MyTimerCheck() {

									@Override
									public void doTimerCheckWork() {
										if (syncOrderStatusSuccess()) {
											Log.v("@@@", "sync success");
											Message msg = mHandler
													.obtainMessage();
											msg.what = SEND_SUCCESS;
											mHandler.sendMessage(msg);
											exit();
										} else {
											Log.v("@@@", "sync ing");
										}
									}

									@Override
									public void doTimeOutWork() {
										Log.v("@@@", "sync timeout!!!");
										Message msg = mHandler.obtainMessage();
										msg.what = SEND_FAIL;
										msg.obj = "订单超时";
										mHandler.sendMessage(msg);
										exit();
									}
								}.start(QUERY_ORDER_TIMES, TIME_QUERY_DELAY);
							} else {
								// Any other client status is reported as a payment failure at
								// once, with no server query.
								Message msg = mHandler.obtainMessage();
								msg.what = SEND_FAIL;
								msg.obj = "支付失败";
								mHandler.sendMessage(msg);
							}
							break;

						case 2:
							// *****************微信支付交易状态**************************
							String wechatResult = data
									.getStringExtra("payResult");
							Log.d("@@@@", "payResult is(wechat) " + wechatResult);
							// 微信支付前端返回成功,可以按照与支付宝支付的方式查询入款记录，再触发回调接口
							if (wechatResult.equals("SUCCESS")) {
								new MyTimerCheck() {

									@Override
									public void doTimerCheckWork() {
										if (syncOrderStatusSuccess()) {
											Log.v("@@@", "sync success");
											Message msg = mHandler
													.obtainMessage();
											msg.what = SEND_SUCCESS;
											mHandler.sendMessage(msg);
											exit();
										} else {
											Log.v("@@@", "sync ing");
										}
									}

									@Override
									public void doTimeOutWork() {
										Log.v("@@@", "sync timeout!!!");
										Message msg = mHandler.obtainMessage();
										msg.what = SEND_FAIL;
										msg.obj = "订单超时";
										mHandler.sendMessage(msg);
										exit();
									}
								}.start(QUERY_ORDER_TIMES, TIME_QUERY_DELAY);
							} else {
								Message msg = mHandler.obtainMessage();
								msg.what = SEND_FAIL;
								msg.obj = "支付失败";
								mHandler.sendMessage(msg);
							}
							break;
						default:
							break;
						}
						// *****************支付平台产生的交易记录ID**************** //
						String trade_no = data.getStringExtra("trade_no");
						Log.d("@@@@", "trade_no is " + trade_no);

					} else {
						// A result code other than RESULT_OK, such as the user backing out, is
						// reported as cancelled or failed.
						Message msg = mHandler.obtainMessage();
						msg.what = SEND_FAIL;
						msg.obj = "支付取消或失败";
						mHandler.sendMessage(msg);
					}
				}
			});
			// Loaded while mActivity is already set, because getPropInfo reads assets through it.
			if (PAY_TYPE_PROPCODE.equals(this.payType)) {
				getPropInfo();
			}

			state = SDKState.StateInited;
			this.hideWaitDialog(context);
			// Runs after parseSDKParams, so the configured debugMode decides which server URLs the
			// order and query requests use.
			Constants.setUrl(this.debugMode);
			Log.e("@@@", "+++++++++++++++Game.State.StateInited");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the props_config.xml asset with PullPropParser into props; if opening or parsing
	 * fails the error is logged and props keeps its earlier value, which is null at first.
	 */
	private void getPropInfo() {
		try {
			InputStream is = this.mActivity.getAssets().open(
					"props_config.xml");
			PropParser parser = new PullPropParser();
			props = parser.parse(is);

			if (this.debugMode) {
				for (Prop prop : props) {
					Log.d("@@@", "propsInfo:" + prop.toString());
				}
			}
		} catch (IOException e) {
			Log.e("@@@", "IOException when get props info");
			e.printStackTrace();
		} catch (Exception e) {
			Log.e("@@@", "Exception when get props info");
			e.printStackTrace();
		}
	}

	/**
	 * The parameter shadows the mActivity field. Init runs only while state is below StateInited.
	 * No MAC gives result code 5 with a null user id and z9Id left unchanged. Otherwise the MAC
	 * minus non-alphanumerics becomes z9Id: "AA:BB:CC:11:22:33" becomes "AABBCC112233", reported
	 * with code 4.
	 */
	private void login(Activity mActivity) {
		if (state.ordinal() < SDKState.StateInited.ordinal()) {
			initSDK(mActivity);
		}
		String mac = Utils.getDeviceMacAddress();

		if (mac == null || mac.equals("")) {
			mLoginResult = new LoginResult(5, z9Id, z9Token, channel, null,
					null, null);
		} else {
			z9Id = mac.replaceAll("[^0-9a-zA-Z]", "");
			Log.e("aking", "userID = " + z9Id);
			mLoginResult = new LoginResult(4, z9Id, z9Token, channel, z9Id,
					null, null);
		}

		Z9SDK.getInstance().onLoginResult(mLoginResult);
	}

	/*
	 * 开始支付
	 */
	public void pay(Activity mActivity, final PayParams data) {

		// Debug mode changes the caller's own PayParams, so the forced 0.01 fee is also what the
		// order request and payment intent use.
		if (debugMode) {
			data.setTotal_fee("0.01");
		}
		dataParams = data;
		// When not initialised, init is triggered and a toast is shown but no order is made; the
		// caller has to call pay again.
		if (!isInited()) {
			Z9SDK.getInstance().init(mActivity);
			Toast.makeText(mActivity, "初始化失败，请重试", Toast.LENGTH_SHORT).show();
		} else {
			createOrder(data, mActivity);
		}
	}

	/**
	 * Runs on a new thread so the network request and RSA work stay off the UI thread; every
	 * outcome reaches the game only through messages to mHandler.
	 */
	private void createOrder(final PayParams params, Activity mActivity) {
		new Thread(new Runnable() {
			public void run() {
				Map<String, Object> data = new HashMap<String, Object>();

				data.put("appId", APPID);
				data.put("appName", params.getGameName());
				// channelId is always sent as null; pmChannelId carries the channel value instead.
				data.put("channelId", null);
				data.put("mac", Utils.getDeviceMacAddress());
				data.put("partnerId", partnerId);
				data.put("extension", z9Id);
				data.put("partnerNotifyUrl", params.getNotifyUrl());
				data.put("partnerOrderId", params.getPartnerOrderId());
				data.put("pmChannelId", channel);
				data.put("pmChannelName", pmChannelName);
				data.put("productId", params.getProductId());
				data.put("subject", params.getSubject());
				data.put("total_fee", params.getTotal_fee());
				Log.e("@@@", "z9.order.data:" + data);
				data.put("scrKey", Md5Key);

				try {
					// The signed string lists appId, mac, partnerId, productId, total_fee and
					// scrKey in fixed order, skipping blank appId, mac or productId. For example
					// appId A, mac M, partnerId 7, productId P, fee "1" and key K give
					// "appId=A&mac=M&partnerId=7&productId=P&total_fee=1.0&scrKey=K".
					StringBuilder sb = new StringBuilder();
					if (!(APPID == null || APPID.trim().length() == 0)) {
						sb.append("appId=").append(APPID);
					}
					if (!(Utils.getDeviceMacAddress() == null || Utils
							.getDeviceMacAddress().trim().length() == 0)) {
						sb.append("&mac=").append(Utils.getDeviceMacAddress());
					}
					sb.append("&partnerId=").append(partnerId);
					if (!(params.getProductId() == null || params
							.getProductId().trim().length() == 0)) {
						sb.append("&productId=").append(params.getProductId());
					}
					// Parsing as double changes the fee's text form, so "1" is signed as "1.0"; a
					// non-numeric fee throws here and is reported through the catch below.
					sb.append("&total_fee=").append(
							Double.parseDouble(params.getTotal_fee()));
					sb.append("&scrKey=").append(Md5Key);

					// The string is encrypted with the embedded public key and Base64-encoded to
					// form the sign field.
					data.put(
							"sign",
							Base64Utils.encode(RSAUtils.encryptByPublicKey(sb
									.toString().getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCC5fQUbAnuLooRyVWTULsOv5bRAYWzWXKVrEP4aHosvyXkpbxLpvfPbh+fzBdi5hSvfuk1+l9BRp21fkC4+foSqY6BskAF9Z6mYAUnV48ym2MBoWQ9UfOuaFNxdJha1lb5W5JAl0wPpCbQp1HVuj35S8IxcFy+u4SO9+wbiCuDzQIDAQAB")));

					if(debugMode){
						Log.i("@@@", "sb=" + sb.substring(0, sb.indexOf("&scrKey=")) + "\n");
						Log.i("@@@",
									"rsa=" + RSAUtils.encryptByPublicKey(sb
											.toString().getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCC5fQUbAnuLooRyVWTULsOv5bRAYWzWXKVrEP4aHosvyXkpbxLpvfPbh+fzBdi5hSvfuk1+l9BRp21fkC4+foSqY6BskAF9Z6mYAUnV48ym2MBoWQ9UfOuaFNxdJha1lb5W5JAl0wPpCbQp1HVuj35S8IxcFy+u4SO9+wbiCuDzQIDAQAB"));
						Log.i("@@@",
								"base64="
										+ Base64Utils.encode(RSAUtils
												.encryptByPublicKey(sb.toString()
														.getBytes(),
														"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCC5fQUbAnuLooRyVWTULsOv5bRAYWzWXKVrEP4aHosvyXkpbxLpvfPbh+fzBdi5hSvfuk1+l9BRp21fkC4+foSqY6BskAF9Z6mYAUnV48ym2MBoWQ9UfOuaFNxdJha1lb5W5JAl0wPpCbQp1HVuj35S8IxcFy+u4SO9+wbiCuDzQIDAQAB")));
					}

				} catch (Exception e2) {
					// A signing failure posts SEND_FAIL with the sign-exception text.
					Message msg = mHandler.obtainMessage();
					msg.what = SEND_FAIL;
					msg.obj = "z9.order.sign.exception";
					mHandler.sendMessage(msg);
					e2.printStackTrace();
				}

				// Response handling: only code 20000 with a non-empty orderId continues to
				// payment; 20001, 20002, 60000 to 60004, unknown codes, unparsable JSON, an empty
				// body and transport failure each post SEND_FAIL with their own text.
				HttpRequest.post(Constants.URL_Z9PAY_Order).form(data)
						.body(new OnCallBack() {

							@Override
							public void onSuccess(Object object) {
								if (object != null
										&& object.toString().length() != 0) {
									try {
										JSONObject orderObject = new JSONObject(
												object.toString());
										Log.e("@@@", "z9.order.code="
												+ orderObject.getInt("code"));

										switch (orderObject.getInt("code")) {
										case 20000:
											Log.e("@@@",
													"createOrder.onSuccess.ORDER_SUCCESS");
											// getString throws when orderId is absent, which falls
											// into the catch and is reported as invalid order
											// data.
											mOrderId = orderObject
													.getString("orderId");
											if (mOrderId == null
													|| mOrderId.length() == 0) {
												Log.e("@@@",
														"createOrder.onSuccess.mOrderId=null");
												Message msg = mHandler
														.obtainMessage();
												msg.what = SEND_FAIL;
												msg.obj = "返回的订单号为null或者长度为0";
												mHandler.sendMessage(msg);
											} else {
												// Sent as an empty message because the handler reads
												// mOrderId and dataParams from fields.
												mHandler.sendEmptyMessage(ORDER_SUCCESS);
											}
											break;
										case 20001:
											Log.e("@@@",
													"createOrder.onSuccess.ORDER_FAI");
											Message msg1 = mHandler
													.obtainMessage();
											msg1.what = SEND_FAIL;
											msg1.obj = "创建订单失败";
											mHandler.sendMessage(msg1);
											break;
										case 20002:
											Log.e("@@@",
													"createOrder.onSuccess.请求超时");
											Message msg2 = mHandler
													.obtainMessage();
											msg2.what = SEND_FAIL;
											msg2.obj = "订单接口请求超时";
											mHandler.sendMessage(msg2);
											break;
										case 60000:
										case 60001:
										case 60002:
										case 60003:
										case 60004:
											Log.e("@@@",
													"createOrder.onSuccess.参数错误");
											Message msg3 = mHandler
													.obtainMessage();
											msg3.what = SEND_FAIL;
											msg3.obj = "参数错误";
											mHandler.sendMessage(msg3);
											break;
										default:
											Log.e("@@@",
													"createOrder.onSuccess.default");
											Message msg4 = mHandler
													.obtainMessage();
											msg4.what = SEND_FAIL;
											msg4.obj = "订单接口数据不合法";
											mHandler.sendMessage(msg4);
											break;
										}
									} catch (Exception e) {
										e.printStackTrace();
										Log.e("@@@",
												"createOrder.onSuccess.Exception");
										Message msg4 = mHandler
												.obtainMessage();
										msg4.what = SEND_FAIL;
										msg4.obj = "订单接口数据不合法";
										mHandler.sendMessage(msg4);
									}
								} else {
									Log.e("@@@",
											"createOrder.onSuccess.object=null");
									Message msg4 = mHandler.obtainMessage();
									msg4.what = SEND_FAIL;
									msg4.obj = "获取订单接口数据失败";
									mHandler.sendMessage(msg4);
								}

							}

							@Override
							public void onFailed(String message) {
								Log.e("@@@",
										"createOrder.onFailed.message="
												+ message);
								Message msg2 = mHandler.obtainMessage();
								msg2.what = SEND_FAIL;
								msg2.obj = "请求订单接口失败";
								mHandler.sendMessage(msg2);
							}
						});
			}
		}).start();
	}

	/**
	 * Sends the order to the payment app through the QC action. paymentMD5Key is md5 of the
	 * package name followed by Md5Key; package "com.example.game" with key "k" hashes
	 * "com.example.gamek". Neither market branch posts a result to Z9SDK.
	 */
	private void SDKPay(Activity mActivity, PayParams data, String z9OrderID) {
		dataParams = data;
		if (ChannelSDK.checkPackageInfo(mActivity, "com.hisense.hitv.payment")) {
			// 进入海信支付界面
			Intent intent = new Intent();
			intent.setAction("com.hisense.hitv.payment.QC");
			intent.putExtra("appName", data.getGameName());
			intent.putExtra("packageName", mActivity.getPackageName());
			String sign = ChannelSDK
					.md5(mActivity.getPackageName() + Md5Key);
			intent.putExtra("paymentMD5Key", sign);
			// *****************订单ID**************************
			intent.putExtra("tradeNum", z9OrderID);
			// *****************商品价格**************************
			intent.putExtra("goodsPrice", data.getTotal_fee());
			// *****************商品信息**************************
			intent.putExtra("goodsName", data.getProductName());

			// *****************支付信息**************************
			intent.putExtra("alipayUserAmount", "hsyzf@hisense.com");
			// *****************指定支付宝充值完成后的回调地址********************
			intent.putExtra("notifyUrl", Constants.URL_Z9PAY_CallBack);
			try{
			// The app can be installed yet lack an activity for this action; that case opens the
			// market page with auto-download, while a missing app opens it without that flag.
			mActivity.startActivityForResult(intent, PAY_REQUEST);
			} catch (android.content.ActivityNotFoundException e) {
				Log.d(TAG, "出现异常版本过低，进入市场升级");
				e.printStackTrace();
				Intent it = new Intent(Intent.ACTION_VIEW);
				it.setData(Uri
						.parse("himarket://details?id=com.hisense.hitv.payment&isAutoDownload=1"));
				mActivity.startActivity(it);
			}
		} else {
			Log.d(TAG, "未找到支付程序");
			// 进入应用市场下载海信支付程序
			Intent it = new Intent(Intent.ACTION_VIEW);
			it.setData(Uri
					.parse("himarket://details?id=com.hisense.hitv.payment"));
			mActivity.startActivity(it);
		}
	}

	/*
	 * 同步订单结果
	 */
	public boolean syncOrderStatusSuccess() {
		// Only appId and orderId are sent, so mOrderId must already hold the order from
		// createOrder.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("appId", APPID);
		data.put("orderId", mOrderId);
		Log.e("@@@", "z9.query.data=" + data);

		// The method returns whatever flag_trade_success holds when body() returns; an empty
		// response writes nothing, leaving the previous value.
		HttpRequest.post(Constants.URL_Z9PAY_Quary_Order).form(data)
				.body(new OnCallBack() {
					@Override
					public void onSuccess(Object object) {
						if (object != null && object.toString().length() != 0) {
							try {
								JSONObject dataResult = new JSONObject(object
										.toString());
								Log.e("@@@", "z9.query.code="
										+ dataResult.getInt("code"));
								switch (dataResult.getInt("code")) {
								// Code 30000 with tradeStatus TRADE_SUCCESS is the only case that
								// sets the flag to true; every other status or code sets it false.
								case 30000:
									String tradeStatus = dataResult
											.getString("tradeStatus");
									if (TRADE_SUCCESS.equals(tradeStatus)) {
										flag_trade_success = true;
										// getString throws when any of these fields is missing;
										// the catch then sets the flag back to false, but extras
										// already added stay in payResultIntent.
										payResultIntent.putExtra("Z9OrderID",
												dataResult.getString("orderId"));
										payResultIntent.putExtra("CPOrderID",
												dataResult.getString("partnerOrderId"));
										payResultIntent.putExtra("appId",
												dataResult.getString("appId"));
										payResultIntent.putExtra("userId",
												dataResult.getString("userId"));
										payResultIntent.putExtra("pmUserId",
												dataResult.getString("pmUserId"));
										Log.e("@@@",
												"syncOrderStatusSuccess.onSuccess.TRADE_SUCCESS");
									} else if (TRADE_WAIT.equals(tradeStatus)) {
										flag_trade_success = false;
										Log.e("@@@",
												"syncOrderStatusSuccess.onSuccess.TRADE_WAIT");
									} else if (TRADE_FAIL.equals(tradeStatus)) {
										flag_trade_success = false;
										Log.e("@@@",
												"syncOrderStatusSuccess.onSuccess.TRADE_FAIL");
									} else if (TRADE_TIMEOUT
											.equals(tradeStatus)) {
										flag_trade_success = false;
										Log.e("@@@",
												"syncOrderStatusSuccess.onSuccess.TRADE_TIMEOUT");
									} else {
										flag_trade_success = false;
										Log.e("@@@",
												"syncOrderStatusSuccess.onSuccess.other");
									}
									break;
								case 30001:
									flag_trade_success = false;
									Log.e("@@@",
											"syncOrderStatusSuccess.onSuccess.请求查询接口失败");
									break;
								case 60000:
								case 60001:
								case 60002:
								case 60003:
								case 60004:
									flag_trade_success = false;
									Log.e("@@@",
											"syncOrderStatusSuccess.onSuccess.参数错误");
									break;

								default:
									flag_trade_success = false;
									Log.e("@@@",
											"syncOrderStatusSuccess.onSuccess.default");
									break;
								}
							} catch (JSONException e) {
								flag_trade_success = false;
								Log.e("@@@",
										"syncOrderStatusSuccess.onSuccess.Exception");
								e.printStackTrace();
							}
						} else {
							Log.e("@@@",
									"syncOrderStatusSuccess.onSuccess.object=null or object.toString.length=0");
						}
					}

					@Override
					public void onFailed(String message) {
						flag_trade_success = false;
						Log.e("@@@",
								"syncOrderStatusSuccess.onFailed.message="
										+ message);
					}
				});

		return flag_trade_success;
	}

	public String getChannel() {
		return this.channel;
	}

	/**
	 * True for StateInited, StateLogin and StateLogined because it compares ordinals.
	 */
	public boolean isInited() {
		return this.state.ordinal() >= SDKState.StateInited.ordinal();
	}

	/**
	 * True only for StateLogined, the last enum value.
	 */
	public boolean isLogined() {
		return this.state.ordinal() >= SDKState.StateLogined.ordinal();
	}

	/**
	 * Creates a dialog only when none is held, so a second call while one is showing keeps the
	 * first message. Cancelling it sets state to StateDefault, which makes isInited false.
	 */
	public void showWaitDialog(Activity context, String msg) {
		if (this.loadingDialog == null) {
			this.loadingDialog = new ProgressDialog(context);
			this.loadingDialog.setIndeterminate(true);
			this.loadingDialog.setCancelable(true);
			this.loadingDialog.setMessage(msg);
			this.loadingDialog
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface arg0) {
							ChannelSDK.this.state = SDKState.StateDefault;
						}
					});
			this.loadingDialog.show();

		}
	}

	/**
	 * Clearing the field lets the next showWaitDialog build a new dialog.
	 */
	public void hideWaitDialog(Activity context) {
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
			this.loadingDialog = null;
		}
	}

	/**
	 * Returns 32 lowercase hex characters; each byte below 0x10 gets a leading zero because
	 * toHexString drops it, so 0x0A becomes "0a".
	 */
	public static String md5(String string) {
		byte[] hash;

		try {
			hash = MessageDigest.getInstance("MD5").digest(
					string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}

		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			if ((b & 0xFF) < 0x10)
				hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}

	/**
	 * 根据包名判断APK是否安装
	 */
	public static boolean checkPackageInfo(Context mContext, String packageName) {

		boolean isInstalled = false;
		if (null == packageName || "".equals(packageName))
			return isInstalled;
		try {
			ApplicationInfo localPackageInfo = mContext.getPackageManager()
					.getApplicationInfo(packageName,
							PackageManager.GET_UNINSTALLED_PACKAGES);
			if (localPackageInfo != null) {
				isInstalled = true;
				Log.d("TAG", "App info: " + localPackageInfo.flags);
				Log.d("TAG",
						"System App: " + ((localPackageInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
								|| (localPackageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0));
			}
		} catch (PackageManager.NameNotFoundException e) {
			isInstalled = false;
		}
		return isInstalled;
	}
}
