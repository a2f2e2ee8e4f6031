/*
 * Single-activity host: it shows the header, drives it from MainViewModel's header LiveData and
 * swaps screens inside fragment_container. Fragments reach the same view model and this binding
 * through BaseFragment.
 */
package io.zenderen.zenderen.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import databinding.ActivityMainBinding;
import helper.LayoutHelper;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.AlbumRegisterFragment;
import ui.MainViewModel;

public class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;
    public final LayoutHelper layoutHelper = new LayoutHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.bind(getLayoutInflater().inflate(R.layout.activity_main, null));
        setContentView(binding.getRoot());
        binding.headerBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // Activity-scoped, so fragments get this same instance; the last header is redelivered
        // after the activity restarts.
        new ViewModelProvider(this).get(MainViewModel.class).header.observe(this, headerInfo -> {
            binding.headerTitle.setText(headerInfo.title);
            binding.headerBack.setVisibility(headerInfo.showBackButton ? View.VISIBLE : View.GONE);
            binding.headerLogo.setVisibility(headerInfo.showLogo ? View.VISIBLE : View.GONE);
        });
        // On recreation the fragment manager restores the existing screen, so adding here would
        // stack a second one; the intent extras become its arguments.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, AlbumRegisterFragment.class, getIntent().getExtras()).commit();
        }
    }

    /** The album's screen, which its header names */
    public void moveToAlbum(int albumNo, int position) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Fragment()).commit();
        // Set directly rather than through the view model, so the next header value replaces this
        // title.
        binding.headerTitle.setText(getString(R.string.album_screen, albumNo));
    }
}
