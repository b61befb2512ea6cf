/*
 * Lets a signed-in user edit their profile: nickname, phone, gender, years of work experience and
 * avatar. initView fills the form from values cached through SharedUtil and wires the picker,
 * radio group and avatar listeners, which keep the fields sex and workAge in step with the
 * controls. Saving checks the phone and posts the form through Retrofit; on a flag of 1 the cache
 * is rewritten, a result with code 1 is returned and the screen closes. Picking an avatar starts a
 * camera or gallery activity, and onActivityResult scales the image, shows it and uploads it as
 * Base64, updating the cached photo path on success.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.EditPersonalInfoEntity;
import guider.guaipin.com.guaipinguider.entity.ImageInfoEntity;
import guider.guaipin.com.guaipinguider.entity.SalesManCheckTokenEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.net.EditUserInfo;
import guider.guaipin.com.guaipinguider.net.UploadPhotoInfo;
import guider.guaipin.com.guaipinguider.ui.base.GuaiPinApi;
import guider.guaipin.com.guaipinguider.ui.fragment.ExitDialogfrg;
import guider.guaipin.com.guaipinguider.util.BitmapUtil;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.StrUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;
import guider.guaipin.com.guaipinguider.view.ClearEditText;
import guider.guaipin.com.guaipinguider.view.CustomDialogView.CustomDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * The bound fields are package-visible so the generated ViewBinder can assign them directly.
 */
public class EditPersonDetailAty extends AppCompatActivity {
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.ll_login_out)
    LinearLayout ll_login_out;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.edit_detail_tvName)
    ClearEditText mTvName;
    @Bind(R.id.edit_detai_rgp)
    RadioGroup mSexRgp;
    @Bind(R.id.edit_rb1)
    RadioButton rb1;
    @Bind(R.id.edit_rb2)
    RadioButton rb2;
    @Bind(R.id.edit_detail_experience)
    TextView mTvExperience;
    @Bind(R.id.edit_detail_edPhone)
    ClearEditText mEdPhone;
    @Bind(R.id.edit_detail_avatar)
    CircleImageView mCircleImageView;
    // 从相册选择照片的请求码
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    // 拍照的请求码
    private static final int CAMERA_WITH_DATA = 3023;
    // 图片按比例缩放系数
    private static final int SCALE = 4;
    /**
     * Scaled avatar from the latest camera or gallery result; it is shown in the avatar view,
     * encoded for upload and replaced on each new pick.
     */
    private Bitmap newBitmap;
    String usernickname;

    String phoneNumber;
    OptionsPickerView optionsPicker;
    SalesManCheckTokenEntity salesManCheckTokenEntity;
    /**
     * Picker index used as years: 0 means under one year, and 1 to 49 are whole years; sent as-is
     * by changeUserInfo.
     */
    int workAge;
    private CustomDialog.Builder ibuilder;
    /**
     * 1 when rb1 is checked, 0 otherwise; starting at 1 means a cached gender of 1, or any value
     * other than 0, is saved as 1.
     */
    private int sex = 1;
    BitmapUtils bitmapUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_person_detail_aty);
        // Must follow setContentView because the binder looks views up in the inflated layout;
        // bitmapUtils is created next because initView uses it to load the avatar.
        ButterKnife.bind(this);
        bitmapUtils = new BitmapUtils(this);
        initView();
        initData();

    }


    protected void initView() {

        mTvTitle.setText("个人信息修改");
        // These cached values are the ones changeUserInfo writes after a successful save, so the
        // form opens without a network call.
        String nickname = SharedUtil.getString(getApplicationContext(), "nickName");
        String phoneNum = SharedUtil.getString(getApplicationContext(), "phoneNumber");
        Logger.e("phoneNumber->", "" + phoneNum);
        //初始化工作经验

        workAge = SharedUtil.getInt(getApplicationContext(), "workAge");
        int gender = SharedUtil.getInt(getApplicationContext(), "gender");
        Logger.e("gender", "gender");
        mTvName.setText(nickname);
        mEdPhone.setText(phoneNum);

        // A stored workAge of 0 or below shows the under-one-year text, matching index 0 of the
        // picker list below.
        if (workAge < 1) {
            mTvExperience.setText("不到1年");
        } else {
            mTvExperience.setText(workAge + "年");
        }
        // The radio listener is registered later in this method, so checking a button here does
        // not update sex; the gender-0 branch therefore sets sex itself, while gender 1 keeps the
        // default.
        if (gender == 1) {
            ((RadioButton) mSexRgp.getChildAt(0)).setChecked(true);
        } else if (gender == 0) {
            ((RadioButton) mSexRgp.getChildAt(1)).setChecked(true);
            sex = 0;

        }

        //初始化图片

        String temPhotoUrl = "http://www.appserver.example" + SharedUtil.getString(getApplicationContext(), "photourl");
        // The cached "photourl" is a server-relative path and gets the host prefix before loading;
        // uploadPhoto stores the same relative form.
        bitmapUtils.display(mCircleImageView, temPhotoUrl);
        //初始化oprionPickerView

        optionsPicker = new OptionsPickerView(this);
        // Index equals years: index 0 is the under-one-year entry and index i from 1 to 49 is
        // "i年", 50 entries in all. Selecting index 5 shows "5年" and sets workAge to 5.
        ArrayList<String> ages = new ArrayList<>();
        ages.add("不到1年");
        for (int i = 1; i < 50; i++) {
            ages.add(i + "年");
        }
        //年龄选择
        optionsPicker.setPicker(ages);
        optionsPicker.setCancelable(true);
        //不循环滚动
        optionsPicker.setCyclic(false);
        optionsPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                Logger.e("options1即年龄为:--", "" + options1);
                // options1 is the selected index of the only wheel in use.
                if (options1 < 1) {
                    mTvExperience.setText("不到1年");
                } else {
                    mTvExperience.setText(options1 + "年");
                }
                workAge = options1;
            }
        });

        mTvExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard opened by the phone field first so it does not cover the
                // picker.
                hideIme(mEdPhone);
                optionsPicker.show();
            }
        });

        mCircleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择头像来源
                doPickPhotoAction();

            }
        });
        mSexRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Logger.e("checkedId", "" + checkedId);

                int radioButtonId = mSexRgp.getCheckedRadioButtonId();
                Logger.e("radioButtonId", "" + radioButtonId);
                // Compares the newly checked id with rb1; any other checked button, that is rb2,
                // yields 0. The value from getCheckedRadioButtonId is only logged.
                if (rb1.getId() == checkedId) {
                    sex = 1;
                } else {
                    sex = 0;
                }
            }
        });


    }

    protected void initData() {


    }

    /**
     * One handler for four views, wired by the ViewBinder with debouncing; the avatar and
     * experience views use their own listeners set in initView.
     */
    @OnClick({R.id.ll_back, R.id.Rl_edit_info_pwd, R.id.ll_login_out, R.id.tv_save})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ll_back:
                // getCurrentFocus may return null, which hideIme handles by returning early.
                hideIme(getCurrentFocus());
                finish();
                break;
            case R.id.tv_save:


                phoneNumber = mEdPhone.getText().toString().trim();

                StrUtil.isEmptyUseToast(this, mEdPhone.getText(), "请输入正确手机号码");
                // The save stops only when StrUtil.isMobileNO rejects the trimmed number: the
                // inner check then shows a toast and break leaves the switch before changeUserInfo
                // runs.
                if (mEdPhone.getText().length() != 11 || !StrUtil.isMobileNO(phoneNumber)) {
                    if (!StrUtil.isMobileNO(phoneNumber)) {

                        ToastUtil.showShort(getApplicationContext(), "请输入正确手机号码");
                        break;
                    }
                }

                // sex and workAge already hold what the radio group and picker listeners last set,
                // so only the two text values are read here.
                usernickname = mTvName.getText().toString();
                //网络请求
                changeUserInfo(usernickname, phoneNumber, sex, workAge);
                break;
            case R.id.Rl_edit_info_pwd:
                Intent intent = new Intent(getApplicationContext(), ChangePasswordAty.class);
                startActivity(intent);
                break;
            case R.id.ll_login_out:
                showEditDialog();

                break;
            default:

        }
    }

    public void showEditDialog() {
        // Flushes queued fragment transactions so the fragment manager's state is current before
        // the dialog is shown.
        getSupportFragmentManager().executePendingTransactions();
        ExitDialogfrg exitDialog = new ExitDialogfrg();
        if (!exitDialog.isAdded()) {
            exitDialog.show(getSupportFragmentManager(), "exitDIalog");
        }
    }

    /**
     * Parameters shadow the fields of the same names; the callback captures the parameters, so
     * what is cached on success is exactly what was sent.
     */
    public void changeUserInfo(final String usernickname, final String phoneNumber, final int sex, final int workAge) {
        String token = SharedUtil.getString(getApplicationContext(), "token");
        // A new Retrofit client is built on every call; Gson serialises the EditUserInfo body and
        // parses the EditPersonalInfoEntity reply, with the cached token passed separately.
        Retrofit retrofitClient = new Retrofit.Builder().baseUrl("http://test.appserver.example/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        GuaiPinApi service = retrofitClient.create(GuaiPinApi.class);
        EditUserInfo userInfo = new EditUserInfo();
        userInfo.setNickName(usernickname);
        userInfo.setMobilePhone(phoneNumber);
        userInfo.setGender(sex);
        userInfo.setWorkAge(workAge);

        final Call<EditPersonalInfoEntity> editCall = service.uploadUserInfo(userInfo, token);
        // enqueue runs the request in the background and delivers the callback on the main thread,
        // so views and finish can be used directly.
        editCall.enqueue(new retrofit.Callback<EditPersonalInfoEntity>() {
            @Override
            public void onResponse(Response<EditPersonalInfoEntity> response, Retrofit retrofit) {
                // An HTTP error status, or a flag other than 0 or 1, shows no message and leaves
                // the screen open.
                if (response.isSuccess()) {

                    EditPersonalInfoEntity editPersonalInfoEntity = response.body();

                    if (editPersonalInfoEntity.getFlag() == 0) {
                        ToastUtil.showShort(EditPersonDetailAty.this.getApplicationContext(), "个人信息修改失败");
                    } else if (editPersonalInfoEntity.getFlag() == 1) {
                        ToastUtil.showShort(EditPersonDetailAty.this.getApplicationContext(), "个人信息修改成功");
                        // 保存相关数据
                        Intent resultIntent = new Intent();
                        // The caller receives workAge and the full avatar URL, the cached relative
                        // path with the host prefix added.
                        resultIntent.putExtra("workAge", workAge);
                        String photoUrl = SharedUtil.getString(getApplicationContext(), "photourl");
                        photoUrl = "http://www.appserver.example" + photoUrl;
                        resultIntent.putExtra("photoUrl", photoUrl);
                        // 修改sp的数据
                        SharedUtil.putInt(getApplicationContext(), "workAge", workAge);
                        // The cache is rewritten only after the server accepts, so initView shows
                        // the saved values next time.
                        SharedUtil.putString(getApplicationContext(), "phoneNumber", phoneNumber);
                        SharedUtil.putString(getApplicationContext(), "nickName", usernickname);
                        SharedUtil.putInt(getApplicationContext(), "gender", sex);

                        // The caller sees result code 1; setResult comes before finish so the
                        // result is delivered.
                        EditPersonDetailAty.this.setResult(1, resultIntent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showShort(getApplicationContext(), AppConfig.SOCKET_EXCEPTION);
            }
        });
    }


    private void downLoadData() {
        HttpUtils httpUtils = new HttpUtils();
        String token = SharedUtil.getString(this, "token");
        String url = String.format("http://test.appserver.example/salesman/GetGuiderInfo4AppHome?greebytoken=%s",
                token);
        Logger.e("---->uuuu", "salesman/GetGuiderInfo4AppHome");
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;
                Logger.e("EditPersonDatail---->downLoadDataresult", result);

                salesManCheckTokenEntity = new Gson().fromJson(result, SalesManCheckTokenEntity.class);
                if (salesManCheckTokenEntity != null && salesManCheckTokenEntity.getSellerInfo() != null && salesManCheckTokenEntity.getUserInfo() != null) {
                    SalesManCheckTokenEntity.UserInfoEntity userInfo = salesManCheckTokenEntity.getUserInfo();
                    String name = userInfo.getNickname();
                    userInfo.getCode();
                    userInfo.getPhoto();
                    int experience = SharedUtil.getInt(EditPersonDetailAty.this, "workAge");

                    String phone = userInfo.getMobilePhone();
                    mTvName.setText(name);
                    mEdPhone.setText(phone);
                    if (experience < 1) {
                        mTvExperience.setText("不到1年");
                    } else {
                        mTvExperience.setText(experience + "年");
                    }


                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showShort(EditPersonDetailAty.this, AppConfig.SOCKET_EXCEPTION);
                Logger.e("EditPersonDatail", e.getMessage());

            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A cancelled camera or gallery activity returns here without touching the avatar or
        // uploading.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case PHOTO_PICKED_WITH_DATA:
                //resize
                Uri uris = data.getData();
                // Decodes the picked image and scales each side to a quarter, e.g. 2000x1600
                // becomes 500x400, to shrink the Base64 upload.
                newBitmap = getZoomedBitmapByUri(uris);
                mCircleImageView.setImageBitmap(newBitmap);
                //上传到服务器
                long uid = SharedUtil.getLong(EditPersonDetailAty.this, "uid");
                // The resolved path is only logged; the upload uses the Base64 of the scaled
                // bitmap.
                String path = getRealPathFromURI(uris);
                Logger.e("图片的path:", "" + path);
                String base64Data = BitmapUtil.encodeBitmapByBase64(newBitmap);
                Logger.e("图片的base64:", base64Data);
                // Uploads under the user id cached as "uid".
                uploadPhoto(uid, base64Data);
                break;

            case CAMERA_WITH_DATA:

                //从CAMERA_WITH_DATA获取返回的照片

                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image.jpg");

                //图片太大 使用一一个缩放图片的操作
                BitmapUtil bitmapUtil = new BitmapUtil();
                // Reads back image.jpg, which doTakePhoto told the camera to write, so both must
                // name the same file; the returned intent is not used, and the scaling is the same
                // quarter per side as in the gallery case.
                newBitmap = bitmapUtil.zoomBitmap(bitmap, bitmap.getWidth() / SCALE, bitmap.getHeight() / SCALE);

                // 回收bitmap
                bitmap.recycle(); //释放bitmap占据的内存
                //获取绝对路径保存到本地
                String pathName = Environment.getExternalStorageDirectory().getAbsolutePath();
                // A copy of the scaled photo is written to the external storage root, under a name
                // from BitmapUtil.createFileName, before it is shown and uploaded.
                BitmapUtil.savePhotoToSDCard(pathName, BitmapUtil.createFileName(), newBitmap);
                mCircleImageView.setImageBitmap(newBitmap);
                uploadPhoto(SharedUtil.getLong(EditPersonDetailAty.this, "uid"), BitmapUtil.encodeBitmapByBase64(newBitmap));

                break;

        }
    }

    /**
     * Sends the user id and Base64 image; the uploading toast appears at once because enqueue
     * returns without waiting.
     */
    private void uploadPhoto(long id, String data) {
        Retrofit retrofitClient = new Retrofit.Builder().baseUrl("http://www.appserver.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        GuaiPinApi service = retrofitClient.create(GuaiPinApi.class);
        UploadPhotoInfo uploadPhotoInfo = new UploadPhotoInfo();
        uploadPhotoInfo.setId(id);


        uploadPhotoInfo.setData(data);
        Call<ImageInfoEntity> photoCall = service.uploadPhoto(uploadPhotoInfo);
        ToastUtil.show(EditPersonDetailAty.this.getApplicationContext(), "正在上传图片", Toast.LENGTH_SHORT);
        photoCall.enqueue(new retrofit.Callback<ImageInfoEntity>() {
            @Override
            public void onResponse(Response<ImageInfoEntity> response, Retrofit retrofit) {
                // A non-success HTTP status shows nothing, and a body whose isSuccess is false
                // shows the failure toast.
                if (response.isSuccess()) {
                    ImageInfoEntity imageInfoEntity = response.body();
                    if (!imageInfoEntity.isSuccess()) {
                        ToastUtil.show(EditPersonDetailAty.this.getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT);

                    } else {
                        String photo = imageInfoEntity.getPhoto();
                        Logger.e("图片上传成功的地址", photo);
                        ToastUtil.show(EditPersonDetailAty.this.getApplicationContext(), "图片上传成功", Toast.LENGTH_SHORT);
                        Logger.e("图片上传成功", "");
                        // The server returns a relative path, stored under both "photo" and
                        // "photourl"; initView and changeUserInfo read "photourl" and add the host
                        // prefix.
                        String url = "http://www.appserver.example" + photo;
                        BitmapUtils bitmapUtils = new BitmapUtils(EditPersonDetailAty.this);
                        bitmapUtils.display(mCircleImageView, url);
                        SharedUtil.putString(EditPersonDetailAty.this, "photo", photo);
                        SharedUtil.putString(EditPersonDetailAty.this, "photourl", photo);
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show(EditPersonDetailAty.this.getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT);

            }
        });


    }

    /**
     * Returns null when the image cannot be opened or decoded, as both exceptions are only
     * printed; the new width and height are integer divisions by SCALE.
     */
    public Bitmap getZoomedBitmapByUri(Uri originalUri) {
        ContentResolver resolver = getContentResolver();
        Logger.e("图片uri", originalUri.getPath());
        Bitmap tempBitmap = null;
        try {
            Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);
            if (photo != null) {
                BitmapUtil bitmapUtil = new BitmapUtil();
                tempBitmap = bitmapUtil.zoomBitmap(photo, photo.getWidth() / SCALE, photo.getHeight()
                        / SCALE);
                // 回收bitmap
                photo.recycle(); //释放bitmap占据的内存
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempBitmap;
    }

    public String getRealPathFromURI(Uri contentUri) {

        String[] proj = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity's lifecycle, so it is not closed here.
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        // Falls back to the uri's own path when the provider gives no cursor or no DATA column, as
        // for a file uri; otherwise the first row's DATA value is returned.
        if (cursor == null || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
            return contentUri.getPath();
        }
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();

        return cursor.getString(column_index);
    }

    /**
     * Two-item chooser: index 0 starts the camera and index 1 the gallery. -1 preselects nothing,
     * the dialog is dismissed before acting, and the ContextThemeWrapper gives the dialog the
     * light theme.
     */
    private void doPickPhotoAction() {
        Context dialogContext = new ContextThemeWrapper(this, android.R.style.Theme_Light);
        String cancel = this.getResources().getString(R.string.cancel);
        String[] choices = {getString(R.string.take_photo), getString(R.string.pick_photo)};
        final ListAdapter adapter = new ArrayAdapter<String>(dialogContext, android.R.layout.simple_list_item_1, choices);
        final AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
        builder.setTitle(R.string.attach_to_contact);
        final EditPersonDetailAty aty = this;
        builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                switch (which) {
                    case 0: {
                        String status = Environment.getExternalStorageState();
                        // The camera writes its photo to external storage, so capture is refused
                        // when storage is not mounted.
                        if (status.equals(android.os.Environment.MEDIA_MOUNTED)) { // 判断是否有SD卡
                            doTakePhoto();
                        } else {
                            Toast.makeText(aty, "没有SD卡", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 1:
                        doPickPhotoFromGallery();
                        break;
                }
            }
        });
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Asks the camera app for a full-size photo in a file rather than a thumbnail in the result;
     * onActivityResult reads it back under CAMERA_WITH_DATA.
     */
    protected void doTakePhoto() {
        try {
            // Launch camera to take photo
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT names image.jpg in the external storage root, the same file
            // onActivityResult decodes.
            Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles the capture intent.
            Toast.makeText(this, R.string.photoPickerNotFoundText, Toast.LENGTH_LONG).show();
        }
    }

    protected void doPickPhotoFromGallery() {
        try {
            // Launch picker to choose photo
            Intent intent = getPhotoPickIntent();
            startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.photoPickerNotFoundText1, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Accepts null, which getCurrentFocus can return; the view's window token selects which
     * window's keyboard to close, with no flags.
     */
    public void hideIme(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                0); // 隐藏键盘
    }

    public static Intent getPhotoPickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        return intent;
    }
}
