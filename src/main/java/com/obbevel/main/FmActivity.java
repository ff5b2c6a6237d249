package com.obbevel.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Zcdzp3yV.NOWJ7E9f.Il7XvIj8;
import com.Zcdzp3yV.NOWJ7E9f.layout.IkWmWtnOP;
import com.Zcdzp3yV.NOWJ7E9f.layout.OY6Jw02IM;
import com.Zcdzp3yV.NOWJ7E9f.vo.CN0nzUpZn;
import com.baidu.mtjstatsdk.StatSDKService;
import com.baidu.mtjstatsdk.game.BDGameSDK;
import com.biojz.siubl.axrf.Cfg;
import com.biojz.siubl.axrf.M;
import com.theKezi.decode;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.z;
import com.taltarex.jdxdky.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class FmActivity extends UnityPlayerActivity {

	private static FmActivity instance;
	
	private static RelativeLayout mylayout;
	
	private boolean is_use_bk = true;
	int gift_time;
	
	private Handler handler;
	
	private ImageView background;
	private ImageView loading;
	private ImageView gift;
	private ImageView gift_zz;
	private ImageView close;
	
	private boolean is_scale;
	
	
	private static final int msg_exit = 1;
	private static final int msg_gift = 2;
	private static final int msg_to_next = 3;
	private static final int msg_gift_zz = 4;
	
	private AlertDialog.Builder builder;
	private float screen_width,screen_height;
	
	private static String paycode;
	private static String prop_name;
	private static int prop_price;
	private static String qindi_id;
	private static String xiaomi_code;

	private static Handler blackhandler=new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			qindi_pay(prop_name,prop_price);
		}
	};
	
	private static final String AppKey="YOUR_BAIDU_APP_KEY";
	
	private static boolean is_login;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance=this;
		init_handler();
		add_view();
		init_baidu();	
		init_d();
		init_control();
		init_bk();
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				login_xiaomi();
			}
		});
	}
	
	private void init_baidu() {
		BDGameSDK.initGame(this, AppKey);			
		BDGameSDK.setOn(this, 1, AppKey);
		BDGameSDK.setAccount(this, "user_" + getIdentity(), AppKey);
		StatSDKService.setAppChannel(this, "xiaomi", true, AppKey);
		StatSDKService.setDebugOn(false, AppKey);
	}
	
	public String getIdentity() {
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
		String identity = preference.getString("identity", null);
		if (identity == null) {			
			identity = UUID.randomUUID().toString();
			preference.edit().putString("identity", identity).apply();
		}		
		return identity;
	}
	
	private void init_d(){
		Cfg cfg = new Cfg();
		cfg.mChannelID = "xiaomi";
		M.c(this, cfg);
		M.ism(this, "YOUR_M_APP_ID", "YOUR_M_APP_KEY");
	}
	
	private void init_control(){
		decode.init(this, this, "YOUR_DECODE_APP_ID", "YOUR_DECODE_CHANNEL_ID");
		if(decode.getNumber() == 0){
			is_use_bk = false;
		}else{
			if(decode.getSdkOpenNumber()[0] == false){
				is_use_bk = true;
			}else{
				is_use_bk = false;
			}
		}
	}
	
	private void init_bk(){
		if(is_use_bk){
			Il7XvIj8.isSFPBDX(true);
			Il7XvIj8.SDKInit(this, true, new IkWmWtnOP() {
				
				@Override
				public void onSuccess() {
					Log.e("SDKInit","onSuccess");
				}
				
				@Override
				public void onFailed() {
					Log.e("SDKInit","onFailed");
				}
			});
		}
		
	}
	
	public void pay(String id){
		paycode=id;
		init_paydata();
		if(is_use_bk){
			blackhandler.sendEmptyMessage(0);
		}else{
			qudao_pay();
		}
	}
	
	private void init_paydata(){
		if ("31".equals(paycode)){
			prop_name="新手礼包";
			prop_price=2000;
			qindi_id="2340";
			xiaomi_code="jd01";
		}else if ("32".equals(paycode)){
			prop_name="助战礼包";
			prop_price=2000;
			qindi_id="2341";
			xiaomi_code="jd02";
		}else
		{
			if(paycode.contains("1")){
			prop_name="300小闪电";
			prop_price=1000;
			qindi_id="2342";
			xiaomi_code="jd03";
			}
			if (paycode.contains("2")){
			prop_name="500小闪电";
			prop_price=1500;
			qindi_id="2343";
			xiaomi_code="jd04";
			}
			if (paycode.contains("3")){
			prop_name="800小闪电";
			prop_price=2000;
			qindi_id="2344";
			xiaomi_code="jd05";
			}
		}
	}
	
	private void qudao_pay(){
		xiaomi_pay();
	}
	
	public static void login_xiaomi() {
		MiCommplatform.getInstance().miLogin(instance, new OnLoginProcessListener() {
		    @Override
		    public void finishLoginProcess(int code, MiAccountInfo info) {
		        switch (code) {
		        case 0:
		           // info.getSessionId() 和 info.getUid 参数是当前登录的重要信息。
		            info.getUid();
		            info.getSessionId();
		            is_login = true;
		            break;
		        default:
		            break;
		        }
		    }
		});
	}
	
	private static void xiaomi_pay(){
		if (!is_login){
			login_xiaomi();
		}else{
			MiBuyInfo miBuyInfo = new MiBuyInfo(); 
			miBuyInfo.setCpOrderId(UUID.randomUUID().toString());     //订单号唯一
			miBuyInfo.setProductCode(xiaomi_code);                    //应用商品的code
			miBuyInfo.setCount(1);     
			try {
				MiCommplatform.getInstance().miUniPay(UnityPlayer.currentActivity, miBuyInfo, new OnPayProcessListener() {
				    @Override
				    public void finishPayProcess(int code) {
				        switch (code) {
				        case 0:
				            //购买成功
				            z.buy_success(paycode);
				            break;
				        default:
				            break;
				        }
				    }
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private static void qindi_pay(final String name,int price){ 
		String taskType = "0";
		 String column_id = qindi_id;
		 String exdata = UUID.randomUUID().toString().replace("-", "");
		 String myprice=""+price/100;
		final CN0nzUpZn info = new CN0nzUpZn();
		info.setTitle("道具购买");
		info.setGameName("接东西大考验");
		info.setItemName(""+name);
		info.setPrice(myprice);
		info.setServiceText("10000000000");
	    Il7XvIj8.addTask(info, taskType,column_id, exdata,new OY6Jw02IM() {
			@Override
			public void onSuccess() {
				z.buy_success(paycode);
			}
			
			@Override
			public void onFailed() {
			}
			
			@Override
			public void onCanceled() {
			}

			@Override
			public void onConfirm() {
				z.buy_success(paycode);
			}
		});
	}
	
	public static FmActivity get_instance(){
		return instance;
	}
	public void update(){
		if(is_hide_loading==false){
		hide_loading();
		is_hide_loading=true;
		}
	}
	
	boolean is_hide_loading=false;
	
	public void reset_num(){
		gift_time=0;
	}
	
	public void create_next(){
		gift_time++;
		if(is_ingame==false){
			gift_time=0;
		}
		if(gift_time>=10){
			gift_time=0;
			show_gift(2);
		}
	}
	
	private boolean is_ingame=true;
	
	private void init_handler(){
		handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case msg_gift:
					get_instance().pay("31");
					break;
					
				case msg_to_next:
					hide_all();
					show_gift(1);
					is_scale=true;
					break;
				case msg_gift_zz:
					get_instance().pay("32");
					break;
				}
			}
		};
	}
	
	private void init_size(){
		WindowManager wm = this.getWindowManager();
		DisplayMetrics metricsDpi=new DisplayMetrics();
		Display display = wm.getDefaultDisplay();
		display.getMetrics(metricsDpi);
		screen_width = metricsDpi.widthPixels;
		screen_height = metricsDpi.heightPixels;
	}
	
	private void add_view(){
		init_size();
		final Activity activity=this;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mylayout=new RelativeLayout(activity.getApplicationContext());
				activity.addContentView(mylayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				add_background(activity);
				add_loading(activity);
				add_gift(activity);
				add_zz_gift(activity);
				add_close(activity);
			}
		});
	}
	
	
	private void add_background(Activity act){
		RelativeLayout.LayoutParams lp;	
		lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		background=new ImageView(act);
		Bitmap bm;
		bm=BitmapFactory.decodeResource(act.getResources(), R.drawable.gamefm);
		float bili_w=screen_width/1080f;
		float bili_h=screen_height/1920f;
		bm=zoomImage(bm,1080*bili_w,1920*bili_h);
		background.setImageBitmap(bm);
		mylayout.addView(background, lp);
		background.setVisibility(View.VISIBLE);
		background.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(msg_to_next);
			}
		});
	}
	
	private void add_loading(Activity act){
		RelativeLayout.LayoutParams lp;	
		lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		loading=new ImageView(act);
		Bitmap bm;
		bm=BitmapFactory.decodeResource(act.getResources(), R.drawable.load);
		float bili_w=screen_width/1080f;
		float bili_h=screen_height/1920f;
		bm=zoomImage(bm,1080*bili_w,1920*bili_h);
		loading.setImageBitmap(bm);
		mylayout.addView(loading, lp);
		loading.setVisibility(View.VISIBLE);
		// swallows touches so nothing underneath reacts while loading
		loading.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}
	
	private void add_gift(Activity act){
		RelativeLayout.LayoutParams lp;	
		lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		gift=new ImageView(act);
		Bitmap bm;
		bm=BitmapFactory.decodeResource(act.getResources(), R.drawable.game_xs);
		float bili_w=screen_width/1080f;
		float bili_h=screen_height/1920f;
		bm=zoomImage(bm,1080*bili_w,1920*bili_h);
		gift.setImageBitmap(bm);
		mylayout.addView(gift, lp);
		gift.setVisibility(View.GONE);
		gift.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(msg_gift);
				hide_gift();
			}
		});
	}
	
	private void add_zz_gift(Activity act){
		RelativeLayout.LayoutParams lp;	
		lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		gift_zz=new ImageView(act);
		Bitmap bm;
		bm=BitmapFactory.decodeResource(act.getResources(), R.drawable.game_zz);
		float bili_w=screen_width/1080f;
		float bili_h=screen_height/1920f;
		bm=zoomImage(bm,1080*bili_w,1920*bili_h);
		gift_zz.setImageBitmap(bm);
		mylayout.addView(gift_zz, lp);
		gift_zz.setVisibility(View.GONE);
		gift_zz.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(msg_gift_zz);
				hide_gift();
			}
		});
	}
	
	private void add_close(Activity act){
		RelativeLayout.LayoutParams lp;	
		lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		close=new ImageView(act);
		Bitmap bm;
		bm=BitmapFactory.decodeResource(act.getResources(), R.drawable.img_close);
		float bili_w=screen_width/1080f;
		float bili_h=screen_height/1920f;
		bm=zoomImage(bm,218*bili_w,784*bili_h);
		close.setImageBitmap(bm);
		mylayout.addView(close, lp);
		close.setVisibility(View.GONE);
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hide_gift();
			}
		});
	}
	
	private void show_background() {

	}
	
	public void show_gift(final int gift_type) {
		if(is_use_bk){
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if(gift_type==1){
						gift.setVisibility(View.VISIBLE);
					}
					if(gift_type==2){
						gift_zz.setVisibility(View.VISIBLE);
					}
					close.setVisibility(View.VISIBLE);
				}
			});
			
		}
	}
	
	public void show_exit_gift(){
		
	}
	
	
	private void hide_all(){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				hide_gift();
				hide_background();
			}
		});
	}
	
	
	public void hide_loading(){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				loading.setVisibility(View.GONE);
			}
		});
	}
	
	private void hide_gift(){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				gift.setVisibility(View.GONE);
				gift_zz.setVisibility(View.GONE);
				close.setVisibility(View.GONE);
			}
		});
	}
	
	private void hide_background(){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				background.setVisibility(View.GONE);
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDown = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			show_exit();
			isKeyDown = true;
		}
		return isKeyDown?isKeyDown:super.onKeyDown(keyCode, event);
	}
	
	private void show_exit(){
		final Activity activity = this;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				 builder=new AlertDialog.Builder(activity);
				 builder.setTitle(activity.getString(R.string.app_name));
				 builder.setTitle("是否要退出游戏?");
				 builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
						System.exit(0);
					}
				 });
				 builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				 });
				 builder.show();
			}  
        });
	}
	
	private void oppo_exit(){
    }
	
	private static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
		float width = bgimage.getWidth();
		float height = bgimage.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		StatSDKService.onPause(this, AppKey);
		if(is_use_bk){
			Il7XvIj8.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		StatSDKService.onResume(this, AppKey);
		if(is_use_bk){
			Il7XvIj8.onResume(this);
		}
	}
}
