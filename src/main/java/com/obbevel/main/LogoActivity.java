package com.obbevel.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LogoActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(FmActivity.get_instance()!=null){
			finish();
		}else{
			Intent intent=new Intent(this,FmActivity.class);
			startActivity(intent);
			finish();
		}
	}
}
