/*
 * Screen that shows the logged-in user's name, portrait and two square QR images side by side.
 * onCreate inflates the layout, initView finds the views, sizes the images and shows or hides the
 * Weixin block, and initData then loads the pictures from myglobal.user. initData uses the views
 * that initView found, so that order is required.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {


    RoundedImageView iv_photo;
    TextView tvName;
    ImageView ivQR1,ivQR2;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_qr);
    initView();
    initData();
  }


	void initView(){
		((TextView)findViewById(R.id.tvTitle)).setText("我的二维码");
		findViewById(R.id.btnBack).setOnClickListener(this);

		iv_photo = (RoundedImageView)findViewById(R.id.iv_photo);
		tvName = (TextView)findViewById(R.id.tvName);
		ivQR1 = (ImageView)findViewById(R.id.ivQR1);
		ivQR2 = (ImageView)findViewById(R.id.ivQR2);


		// Each QR image gets half of the screen width left after subtracting
		// MyUtil.convertDipToPixels(mContext,40); if that returns 120 on a 1080 screen, each side
		// is (1080-120)/2 = 480.
		int nWH = (int)(myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext,40))/2;

		// The cast requires the images to sit in a LinearLayout; a null params object keeps the
		// size set in the layout file.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)ivQR1.getLayoutParams();
		if(lp!=null){
			lp.width = nWH;
			lp.height = nWH;
			ivQR1.setLayoutParams(lp);
		}
		lp = (LinearLayout.LayoutParams)ivQR2.getLayoutParams();
		if(lp!=null){
			lp.width = nWH;
			lp.height = nWH;
			ivQR2.setLayoutParams(lp);
		}

		// The Weixin block is shown only when getWeixin passes MyUtil.isValid, and initData loads
		// ivQR1 under the same condition.
		if(MyUtil.isValid(myglobal.user.getWeixin())){
			findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.llWeixin).setVisibility(View.GONE);
		}
	}

	void initData(){
		tvName.setText(myglobal.user.getUserName());
        showImageByLoader(NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(),0,true,(int) getResources().getDimension(R.dimen.potraitSize), (int) getResources().getDimension(R.dimen.potraitSize)), iv_photo,optionsPortrait,0);
		if(MyUtil.isValid(myglobal.user.getWeixin())) {
			showImageByLoader(myglobal.user.getWeixinQR(), ivQR1, optionsBanner, 1);
		}
		// ivQR2 always loads the server QR URL for kind 0 and the user's index.
		showImageByLoader(UtilsMe.getQrcodeUrl(0,myglobal.user.getUserIdx()), ivQR2,optionsBanner,1);
	}


	/**
	 * Only the back button is handled, and it closes the screen.
	 */
	@Override public void onClick(View v) {
		switch (v.getId()){
			case R.id.btnBack:
				this.finish();
				break;
		}
	}
}
