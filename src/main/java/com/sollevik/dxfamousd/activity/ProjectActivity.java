/*
 * Shows a "more projects" screen: a three-column grid of categories plus an animated count of
 * registrations fetched from the server. When the view is created, init sends two GET requests at
 * once, one for the count and one for the category list, and each success callback fills in its
 * own part of the screen. Tapping a category passes its sort code to style, which picks the next
 * screen or action from that code and launches it through stylehome. The quick-booking button
 * reports a click to the server and then opens the consultation web page, and style code 6 starts
 * a QQ login that ends by opening a group-join link.
 */
package com.sollevik.dxfamousd.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevik.dxfamousd.R;
import com.sollevik.dxfamousd.adapter.MainAdapter;
import com.sollevik.dxfamousd.app.constans.HttpConstants;
import com.sollevik.dxfamousd.application.MyApplication;
import com.sollevik.dxfamousd.bean.Category;
import com.sollevik.dxfamousd.bean.ResponseData;
import com.sollevik.dxfamousd.qqlogin.AppConstant;
import com.sollevik.dxfamousd.util.GsonUtil;
import com.sollevik.dxfamousd.util.JsonValidator;
import com.sollevik.dxfamousd.weidgt.HomeArcView;
import com.sollevik.dxfamousd.weidgt.RiseNumberTextView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectActivity extends BaseActivity{
	
	/**
	 * ButterKnife fills these fields in ProjectActivity$$ViewBinder.bind, so they are null until
	 * ButterKnife.bind runs in onCreate.
	 */
	@Bind(R.id.title_mv)            ImageView 		         titleMv;                 
	@Bind(R.id.title_tv_center)     TextView                 titleTvCenter;
	@Bind(R.id.title_ll_center)     LinearLayout             titleLlCenter;
    @Bind(R.id.projectProgressView) LinearLayout             projectProgressView;
    @Bind(R.id.projectbooking_tv)                TextView    projectbookingTv;
    @Bind(R.id.projectbooking_num_tv)            RiseNumberTextView projectbookingNumTv;
	@Bind(R.id.quickbooking_btn)    ImageView                quickbookingBtn;

	/**
	 * Read once when the class loads, and used for the configured "link", "province" and
	 * "telphone" properties.
	 */
	public static MyApplication appContext =(MyApplication) MyApplication.getContext();
	public AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
	/**
	 * Holds the full category list from the last successful response, and both the adapter and the
	 * click listener index into it.
	 */
	private ArrayList<Category> categories;
    String numberpro,hospitaltitle;
    /**
     * Read by mHandler, which adds extras to it and starts it, so it must be assigned before a
     * message reaches the handler.
     */
    Intent intent;
    private ArrayList<Category> Categoryhospital = new ArrayList<Category>();
    private ArrayList<Category> Categorycommon = new ArrayList<Category>();
    
    RecyclerView mRecyclerView;
    MainAdapter mAdapter;
    GridLayoutManager mLayoutManager;
    
    public Bitmap bitmap = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        // Binding has to happen before init, because init calls methods on the bound views.
        ButterKnife.bind(this);
        init();
    }
    
    private void init() {
    	// Clears the progress container so that only the arc view added by shownumber is shown.
    	projectProgressView.removeAllViews();
    	projectbookingTv.setText("挂号人数");
    	titleTvCenter.setText("更多项目");
    	mRecyclerView = findViewById(R.id.project_category_rv);
		mRecyclerView.setHasFixedSize(true);
		mLayoutManager = new GridLayoutManager(this, 3);
		mRecyclerView.setLayoutManager(mLayoutManager);
    	// Both requests are asynchronous and their callbacks can finish in either order, since
    	// each one only touches its own views.
    	shownumber();
    	getcategory();
    	
    }
    
    /**
     * Counts the text view up to number over 1.5 seconds.
     */
    private void animText(RiseNumberTextView tv, int number) {
        tv.withNumber(number);
        tv.setDuration(1500);
        tv.start();
    }

    @OnClick({R.id.quickbooking_btn, R.id.title_mv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_mv:
                finish();
                break;
            case R.id.quickbooking_btn:
            	// The count request runs in the background and its result is not waited for, so
            	// the web page opens straight away.
            	addnumber();
            	Intent intent=new Intent(ProjectActivity.this, WebViewActivity.class);
            	intent.putExtra("link",appContext.getProperty("link"));
    			intent.putExtra("KEY", "在线咨询");
    			startActivity(intent);
    		 	overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);  
                break;
        }
    }
    
	
	public void shownumber(){
	  	 // On a valid reply with result code 200, the number is drawn both as an arc and as the
	  	 // rising counter. If the request fails nothing is shown, and the arc area stays empty.
	  	 asyncHttpClient.get(HttpConstants.numbers, new AsyncHttpResponseHandler() {
			
			@Override
			public void onStart() {
				super.onStart();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Decodes the bytes with the platform's default charset.
				String s = new String(responseBody);
				
				// A body that is not valid JSON only shows a toast, so Gson never sees malformed
				// input.
				if(!new JsonValidator().validate(s)){
       		       Toast.makeText(ProjectActivity.this, "服务器json格式错误,正在抢修", Toast.LENGTH_SHORT).show();
       		       return;
			      }
			
				final ResponseData responseData = GsonUtil.fromJson(s, ResponseData.class);
				if(responseData.getResultcode().equals("200")){
					numberpro = responseData.getResultvalue().getNumber();
					// Integer.parseInt throws if the server sends a count that is not a number,
					// for example "12a".
					projectProgressView.addView(new HomeArcView(ProjectActivity.this,Integer.parseInt(numberpro)));
					animText(projectbookingNumTv, Integer.parseInt(numberpro));

				}
				
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				
			}
		});
	    }
	
	public void addnumber(){
	  	 // Sends the booking-click request. The reply is only checked to be JSON and then parsed,
	  	 // and the parsed value is thrown away.
	  	 asyncHttpClient.get(HttpConstants.number2, new AsyncHttpResponseHandler() {
			
			@Override
			public void onStart() {
				super.onStart();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				String s = new String(responseBody);
				
				if(!new JsonValidator().validate(s)){
       		       Toast.makeText(ProjectActivity.this, "服务器json格式错误,正在抢修", Toast.LENGTH_SHORT).show();
       		       return;
			      }
			
				GsonUtil.fromJson(s, ResponseData.class);
				
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				
			}
		});
	    }
	   
	    protected void getcategory(){
	        // On success with code 200, stores the categories and shows every one after the first
	        // four in the grid. If the request fails, a network-error toast is shown.
	        asyncHttpClient.get(HttpConstants.category, new AsyncHttpResponseHandler() {
				
				@Override
				public void onStart() {
					super.onStart();
				}
				
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					String s = new String(responseBody);
					
					if(!new JsonValidator().validate(s)){
	       		       Toast.makeText(ProjectActivity.this, "服务器json格式错误,正在抢修", Toast.LENGTH_SHORT).show();
	       		       return;
				      }
				
					final ResponseData responseData = GsonUtil.fromJson(s, ResponseData.class);
					if(responseData.getResultcode().equals("200")){
						categories = responseData.getResultvalue().getCategory();
						// the first four categories are not listed on this page
						mAdapter = new MainAdapter(ProjectActivity.this, categories.subList(4, categories.size()));
						mRecyclerView.setAdapter(mAdapter);
						mAdapter.setOnItemClickListener(new MainAdapter.MyItemClickListener() {

							@Override
							public void onItemClick(View view, int position) {	
								// The click position is relative to the sublist. Position 0 is
								// index 4 of categories.
								style(categories.subList(4, categories.size()).get(position).getSort(),categories.subList(4, categories.size()).get(position).getName(),"");
							}
						});


					}
				   
					
				}
				
				@Override
				public void onFinish() {
					super.onFinish();
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					Toast.makeText(ProjectActivity.this, "网络连接失败,请稍后重试", Toast.LENGTH_SHORT).show();
				}
			});
	    }
	    
	    /**
	     * Maps a category's sort code to an action. Codes 0, 1, 2, 3, 4, 8 and 10 open a screen
	     * with title as its "KEY", 5 dials the configured phone number, 6 starts QQ login, 9 opens
	     * the city list and waits for a result, and 7 or any other value does nothing.
	     */
	    private void style(String style,String title,String url) {
			
			if (style.equals("0")) {
				stylehome(title, new Intent(this,
						ReasonActivity.class));
			} else if (style.equals("1")) {
				stylehome(title, new Intent(this,
						ReasonActivity1.class));
			} else if (style.equals("2")) {
				stylehome(title, new Intent(this,
						ProfessorActivity.class));
			} else if (style.equals("3")) {
				Intent intent = new Intent(this, WebViewActivity.class  );
				// A null url makes equals throw, and the catch then falls back to the configured
				// link.
				try {
					if (url.equals("")) {
						intent.putExtra("link", appContext.getProperty("link"));
					} else {
						intent.putExtra("link", url);
					}
				} catch (Exception e) {
					intent.putExtra("link", appContext.getProperty("link"));
				}
				stylehome(title, intent);
			} else if (style.equals("4")) {
				// 马上预约
				Intent intent = new Intent(this, BookingActivity.class);
				// The booking screen also gets the configured province as "city" and a fixed
				// disease type.
				intent.putExtra("city", appContext.getProperty("province"));
				try {
					if (url.equals("")) {
						intent.putExtra("link", appContext.getProperty("link"));
					} else {
						intent.putExtra("link", url);
					}
				} catch (Exception e) {
					intent.putExtra("link", appContext.getProperty("link"));
				}
				intent.putExtra("diseasetype", "癫痫");

				stylehome(title, intent);
			} else if (style.equals("5")) {
				// 热线咨询
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_DIAL);
				// ACTION_DIAL only fills in the number in the dialer and does not place the call.
				intent.setData(Uri.parse("tel:"
						+ appContext.getProperty("telphone")));
				startActivity(intent);
			} else if (style.equals("6")) {
				//QQ登录
				LoginQQ();
			} else if (style.equals("7")) {
				// no action
			} else if (style.equals("8")) {
				stylehome(title, new Intent(this,
						Organization.class));
			}else if(style.equals("9")){
				//切换城市
				Intent intent=new Intent(ProjectActivity.this, CityListActivity.class);
			    // Request code 2 marks the city-list result when it comes back to this activity.
			    startActivityForResult(intent,2);  
			    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);  
			}else if(style.equals("10")){
				stylehome(title, new Intent(this,
						VedioActivity.class));
			}

		}
	    
	    /**
	     * Adds the title as the "KEY" extra, starts the intent and plays the slide-in animation; a
	     * null intent is ignored.
	     */
	    public void stylehome(String title, Intent intent) {
			if (intent != null) {
				intent.putExtra("KEY", title);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);

			}
		}
	    
		/**
		 * These fields are static, so the app id, auth object and QQ nickname are shared by every
		 * instance of the activity.
		 */
		public static String mAppid;
		public static QQAuth mQQAuth;

		private Tencent mTencent;
		public static String openidString;
		public static String nicknameString;

		/**
		 * Message 0 copies "nickname" from a JSON response into extra "a", if that key is present.
		 * Message 1 adds the Bitmap in obj as extra "b", starts the intent and closes this screen,
		 * so 0 has to arrive before 1 for the nickname to be included.
		 */
		Handler mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {

					JSONObject response = (JSONObject) msg.obj;
					if (response.has("nickname")) {
						try {
							nicknameString = response.getString("nickname");
							intent.putExtra("a", nicknameString);

                        } catch (JSONException e) {
							e.printStackTrace();
						}
					}
				} else if (msg.what == 1) {
					intent.putExtra("b", (Bitmap) msg.obj);
					startActivity(intent);
					finish();

				}

			}

		};
		/**
		 * Creates the Tencent client and asks for all scopes. When login completes, it opens the
		 * group-join link, and cancel or error does nothing.
		 */
		public void LoginQQ(){
			mAppid = AppConstant.APP_ID;
			mTencent = Tencent.createInstance(mAppid, appContext);
			mTencent.login(this, "all", new IUiListener(){

				@Override
				public void onCancel() {

				}

				@Override
				public void onComplete(Object arg0) {
					joinQQGroup("YOUR_QQ_GROUP_KEY");
					
				}

				@Override
				public void onError(UiError arg0) {
					
				}});

		}

		/**
		 * mTencent is set only by LoginQQ, so this needs a login attempt first.
		 */
		public void Logout(){
			mTencent.logout(this);
		}

		/****************
	     *
	     * 发起添加群流程。调用 joinQQGroup(key) 即可发起手Q客户端申请加群
	     *
	     * @param key 由官网生成的key
	     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
	     ******************/
	    public  boolean joinQQGroup(String key) {
	        // The group key is added at the end of a fixed deep-link URL that the QQ client
	        // handles.
	        Intent intent = new Intent();
	        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
	        try {
	            // NEW_TASK lets the QQ client start in its own task. If no app can handle the
	            // link, startActivity throws and the method returns false.
	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(intent);
	            return true;
	        } catch (Exception e) {
	            // 未安装手Q或安装的版本不支持
	            return false;
            }
	    }

    
}
