/*
 * Shows an about-us screen with a title, the app version name, and a list of entries fetched once
 * from the server; tapping an entry opens it in a web page activity. init builds the views and the
 * adapter, sends one request tagged with type 1 and shows the waiting view. The handler receives
 * the reply as a Message, hides the waiting view, parses the JSON, appends items to arrItems and
 * refreshes the adapter. arrItems is shared by the handler, the adapter and the click listener, so
 * the list stays empty until the reply has been processed.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.ConfigInfo;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

public class AboutUsActivity extends UIBaseActivity {
	private ListView listView;
	private List<UsDetailItem> arrItems;
	
	private MyAdapter adapter;
	private TextView  versionCodeTextView;
	/**
	 * Reads type, state and content from the message bundle. Any state other than the server error
	 * is replaced after parsing, so a reply that is not valid JSON ends up as
	 * NET_RESULT_ERROR_CONTENT and shows the content error toast instead of reaching the switch.
	 */
	public Handler  handler = new  Handler(){
		public void handleMessage(android.os.Message msg) {
			// Returns before hiding the waiting view when mContext is null, so in that case the
			// handler touches no views.
			if(mContext==null)
				return ;
			AboutUsActivity.this.hideWaitingView();
			int type = msg.getData().getInt("type");
			int state = msg.getData().getInt("state");
			String response = msg.getData().getString("content");
			JSONObject jsContentObj = null;
			if(state == NetConfiguration.NET_RESULT_ERROR_SERVER) {//没有网络
				
			} else {
				try {
					jsContentObj = new JSONObject(response);
					if(jsContentObj!=null)
						state = NetConfiguration.NET_RESULT_OK;
					else 
						state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
					} catch (Exception e) {
						state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
					}
			}
			// Exactly one branch runs: the network toast, the content toast, or the per-request
			// handling, which relies on jsContentObj having been set by the parse above.
			if(state == NetConfiguration.NET_RESULT_ERROR_SERVER)
				Toast.makeText(AboutUsActivity.this.mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
			else if(state == NetConfiguration.NET_RESULT_ERROR_CONTENT)
				Toast.makeText(AboutUsActivity.this.mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
			else {
				// The type matches the request code 1 passed to RetrofitUtils.Request in init;
				// other codes are ignored.
				switch (type) {
				case 1:
					try {
						String result  = jsContentObj.getString(GlobalConst._STATUS);
						// The status is a String compared with RESULT_OK. A missing status or list
						// key throws JSONException and lands in the content error toast below.
						if(result!=null&&result.equals(GlobalConst.RESULT_OK)) {
							JSONArray array = jsContentObj.getJSONArray("aboutUsList");
							int  l = array.length();
							for(int i=0;i<l;i++) {
								JSONObject obj = array.getJSONObject(i);
								UsDetailItem item = new UsDetailItem();
								item.setPropertys(obj);
								// Items are only appended, never cleared, so the list mirrors one
								// reply because init sends a single request.
								arrItems.add(item);
							}
							// Called once after the loop, so the list redraws with all new rows
							// together.
							adapter.notifyDataSetChanged();
						} else {
							String message = jsContentObj.getString(GlobalConst._MSG);
							Toast.makeText(AboutUsActivity.this.mContext, message, Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
                        Toast.makeText(AboutUsActivity.this.mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
					break;

				default:
					break;
				}
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		init();
	}

	private void init() {
		// waitingBox is inherited from the base class. It is raised above the other views and
		// stays hidden until showWaitingView runs at the end of init.
		waitingBox = (RelativeLayout) findViewById(R.id.section_progress);
        waitingBox.bringToFront();
        waitingBox.setVisibility(RelativeLayout.GONE);
		// Created before the adapter and the request, so getCount and the handler never see null.
		arrItems = new ArrayList<UsDetailItem>();
		findViewById(R.id.btnBack).setOnClickListener(this);
		
		((TextView)findViewById(R.id.tvTitle)).setText(R.string.label_about_us);
		versionCodeTextView = (TextView) findViewById(R.id.version_code_aboutus_tv);
		// Concatenating with an empty string yields a String, showing the text "null" if the
		// version name is null.
		versionCodeTextView.setText(Utils.getVersionName(AboutUsActivity.this) + "");
		listView = (ListView) findViewById(R.id.detail_us_lv);
		adapter = new MyAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String linkPath = arrItems.get(position).toUrl;
				// Splitting the prefix on "/" gives the scheme at index 0 (e.g. "https:"), an
				// empty string at 1 and the host at 2, so linkStart is scheme plus "//" plus host.
				// Item URLs on that host open in WebviewTabPageActivity with the no-home flag; all
				// others open in webviewActivity.
				String linkStart = "https://o2o.mall.example/weixinpl/mshop/".split("/")[0] + "//" + "https://o2o.mall.example/weixinpl/mshop/".split("/")[2];
				Intent it;
				if(linkPath.startsWith(linkStart)) {
					it = new Intent(AboutUsActivity.this.mContext, WebviewTabPageActivity.class);
					it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
					it.putExtra(GlobalConst.WEB_IF_NOHOME, true);
					it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
				} else {
					it = new Intent(AboutUsActivity.this.mContext, webviewActivity.class);
					it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
					it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
				}
				AboutUsActivity.this.startActivity(it);
			}
		});
		CallUtils.getAboutUs service = RetrofitUtils.createApi(this, CallUtils.getAboutUs.class);  
		RetrofitUtils.Request(mContext, 1,service.getCall(ConfigInfo.platformId), handler);
		// Shown after the request is queued; the handler hides it on every outcome except a null
		// mContext.
		showWaitingView();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		}
	}
	
	/**
	 * Caches the row's TextView so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		TextView name;
	}

	private class MyAdapter extends BaseAdapter {
		LayoutInflater mInflater;

		public MyAdapter() {
			mInflater = (LayoutInflater)AboutUsActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		}

		@Override
		public int getCount() {
			return arrItems.size();
		}

		@Override
		public UsDetailItem getItem(int position) {
			return arrItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			UsDetailItem item = getItem(position);
			ViewHolder holder;
			if(convertView == null) {
				// Inflated without a parent, then scaled once by AutoUtils. Recycled rows reuse
				// the already scaled view and only get new text.
				convertView = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);
				holder = new ViewHolder();
				holder.name = (TextView)convertView.findViewById(R.id.name_aboutusdetail_tv);
				convertView.setTag(holder);
				AutoUtils.autoSize(convertView);
			} else
				holder = (ViewHolder)convertView.getTag();
			// Adding "" makes a null title display as "null".
			holder.name.setText(item.title+"");
			return convertView;
		}
	}
}
