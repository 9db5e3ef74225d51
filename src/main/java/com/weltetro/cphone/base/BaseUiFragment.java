package com.weltetro.cphone.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.dialog.DialogUtil;
import com.common.widgets.loadsir.core.LoadService;
import com.common.widgets.loadsir.core.LoadSir;
import com.common.widgets.toast.MyToast;
import com.weltetro.cphone.databinding.FragmentBaseBinding;
import com.weltetro.cphone.other.loadsir.ErrorCallback;
import com.weltetro.cphone.other.loadsir.LoadingCallback;
import com.weltetro.cphone.widgets.progress.MyProgressBar;

/**
 * Fragment counterpart of BaseUIActivity. Subclasses inflate their binding into
 * baseUiBinding.fragmentContent, where the loading, empty and error states are registered.
 * Everything is made in onCreate, so binding and the showXxxPage methods can be used right after
 * super.onCreate; onCreateView only returns the view.
 */
public abstract class BaseUiFragment<V extends ViewBinding> extends Fragment {
    protected FragmentBaseBinding baseUiBinding;
    protected V binding;
    protected LoadService defLoadService;
    protected Activity mActivity;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseUiBinding = FragmentBaseBinding.inflate(getLayoutInflater());
        binding = getBinding();
        // Tapping a state page (loading, empty, error) shows the content again and reruns
        // refreshPage, which may show another state.
        defLoadService = LoadSir.getDefault().register(baseUiBinding.fragmentContent, v -> {
            showNormalPage();
            refreshPage();
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return baseUiBinding.getRoot();
    }

    /**
     * Called once, in onCreate; the result is kept in binding.
     */
    protected abstract V getBinding();

    public void refreshPage() {
    }

    public void showNormalPage() {
        defLoadService.showSuccess();
    }

    public void showErrorPage() {
        defLoadService.showCallback(ErrorCallback.class);
    }

    public void showLoadingPage() {
        defLoadService.showCallback(LoadingCallback.class, null);
    }

    protected void showToast(String message) {
        MyToast.getInstance().showToast(mContext, message);
    }

    /**
     * Modal spinner; closed by MyProgressBar.getInstance().dismissProgressDialog().
     */
    public void showProgress(String content) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        MyProgressBar.getInstance().showProgress(mActivity);
    }

    /**
     * Message dialog with left and right buttons; both only close it.
     */
    protected void showDialog(String leftBtnText, String rightBtnText, String title, String message, String flag) {
        DialogUtil.getInstance().builder(mActivity).setBtnText(leftBtnText, rightBtnText).setCanceledOnTouchOutside(false)
                .setTitle(title).setMessage(message).setFlag(flag).show();
    }
}
