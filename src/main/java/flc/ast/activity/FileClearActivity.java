/*
 * Shows a cleanup screen: a random percentage first, then, one second later, the success text and
 * a check image in both slots.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityFileClearBinding;

import java.util.Random;

import click.BackClickListener;

import loyn.tong.buzs.R;

public class FileClearActivity extends BaseAc<ActivityFileClearBinding> {
    
    public static void onBackClicked(FileClearActivity fileClearActivity, View view) {
        fileClearActivity.handleBackClick(view);
    }
    
    private void handleBackClick(View view) {
        onBackPressed();
    }
    
    @Override
    public int onCreate() {
        return R.layout.activity_file_clear;
    }
    
    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(new BackClickListener(this));
    }
    
    @Override
    public void initData() {
        Random r = new Random();
        // nextInt(50) gives 0 to 49; for example, 37 is shown followed by the percent unit string.
        int rand = r.nextInt(50);
        mDataBinding.percentText.setText(rand + getString(R.string.unit_percent));
        // The Runnable runs on the main thread after 1000 ms and overwrites the percentage.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataBinding.percentText.setText(getString(R.string.file_clear_suc));
                mDataBinding.img1.setImageResource(R.drawable.agou);
                mDataBinding.img2.setImageResource(R.drawable.agou);
            }
        }, 1000);
    }
}
