/*
 * Base for the SDK screens, resolving layouts, views, strings, colors and drawables by resource
 * name at runtime and wrapping common UI helpers. Subclasses supply a layout name and hooks that
 * the lifecycle calls in a fixed order. The host activity captured in onAttach backs the helpers,
 * and one lazily created progress dialog is shared by showLoading and hideLoading and closed when
 * the view is destroyed. Back presses arrive from BaseFragmentActivity and by default end by
 * finishing the activity.
 */
package com.mimeno.core.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.mimeno.core.activity.BaseFragmentActivity;

/**
 * SDK 界面的基类：按名字查找资源，布局由 {@link #getLayoutResName()} 给出。
 * 顺序：onCreate 里 initData，onViewCreated 里 initView 然后 onViewReady。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Search order for getResId(name): a name defined both as an id and as a string resolves to
     * the id.
     */
    private static final String[] RES_TYPES = {"id", "string", "drawable", "color", "layout"};

    /**
     * Set in onAttach and read by the helpers; those that do not check it need the fragment
     * attached.
     */
    protected Activity activity;
    /**
     * Created on the first showLoading and reused afterwards; null until then.
     */
    private ProgressDialog loadingDialog;

    protected abstract String getLayoutResName();

    public abstract String getFragmentName();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(View fragmentRootView, Bundle savedInstanceState);

    protected abstract void onViewReady(Bundle savedInstanceState);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getResId(getLayoutResName(), "layout"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        // onViewReady follows initView, so views found in initView can be used there.
        onViewReady(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view it belongs to.
        hideLoading();
        super.onDestroyView();
    }

    /**
     * 返回键，默认走退出确认
     */
    public void onBackPressed() {
        onExitConfirm();
    }

    /**
     * 确认退出，默认关闭界面
     */
    public void onExitConfirm() {
        exit();
    }

    /**
     * 依次按 id、string、drawable、color、layout 类型查找资源，找不到为 0
     */
    public int getResId(String name) {
        // Example: a name that exists only as a drawable misses id and string, then returns the
        // drawable id; a name found nowhere returns 0.
        for (String type : RES_TYPES) {
            int id = getResId(name, type);
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    private int getResId(String name, String type) {
        Context context = activity != null ? activity : getActivity();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public <T extends View> T findView(View root, String name) {
        // The generic return type lets callers assign without a cast, so a wrong target type fails
        // with ClassCastException at the caller.
        return root.findViewById(getResId(name, "id"));
    }

    public String getString(String name) {
        // A name with no string resource gives id 0, and getString(0) throws
        // Resources.NotFoundException.
        return activity.getString(getResId(name, "string"));
    }

    public String getString(String name, Object... args) {
        return activity.getString(getResId(name, "string"), args);
    }

    public int getColor(String name) {
        return activity.getResources().getColor(getResId(name, "color"), activity.getTheme());
    }

    public Drawable getDrawable(String name) {
        return activity.getResources().getDrawable(getResId(name, "drawable"), activity.getTheme());
    }

    public void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void hideView(View view) {
        setViewVisible(view, false);
    }

    public void showView(View view) {
        setViewVisible(view, true);
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String msg) {
        // Skipped when detached or when the activity is finishing, since a dialog needs a live
        // window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            // Not cancelable, so Back cannot dismiss it; only hideLoading, also called from
            // onDestroyView, closes it.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 输入框标错并提示
     */
    public void showInputError(EditText editText, String msg) {
        editText.setError(msg);
        editText.requestFocus();
        showToast(msg);
    }

    public void showDialog(CharSequence msg, String positiveText, DialogInterface.OnClickListener positiveListener,
                           String negativeText, DialogInterface.OnClickListener negativeListener) {
        // A button given a null listener still dismisses the dialog when tapped.
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    public void hideKeyboard() {
        // The keyboard is tied to a window token, so nothing happens when no view has focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 在宿主界面中切换到 fragmentName 对应的视图
     */
    public void navigateTo(String fragmentName) {
        ((BaseFragmentActivity) activity).navigateTo(fragmentName);
    }

    /**
     * 关闭所在界面
     */
    public void exit() {
        // Finishes the whole host activity, not just this fragment.
        activity.finish();
    }
}
