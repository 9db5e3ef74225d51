/*
 * Flattens the loaded countries into one RecyclerView list of letter headers and country rows.
 * filter rebuilds that list at start with an empty key and again on each search edit. The side bar
 * looks up a header string in the same list to scroll to it, and shows the letter in an overlay
 * while the finger is down.
 */
package com.weltetro.cphone.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.databinding.ActivityPickBinding;
import com.weltetro.cphone.databinding.ItemCountryLargePaddingBinding;
import com.weltetro.cphone.databinding.ItemLetterBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Country code picker over the list Country.load filled. The search box filters by name, English
 * name or code; the side bar jumps to a letter. A tap returns RESULT_OK with the country as JSON
 * in the "country" extra.
 */
public class PickActivity extends BaseUIActivity<ActivityPickBinding> {
    private static final int TYPE_LETTER = 0;
    private static final int TYPE_COUNTRY = 1;

    /**
     * Letter headers (String) followed by their countries (Country).
     */
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Kept so the list can scroll a position to the top with scrollToPositionWithOffset.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected ActivityPickBinding getBinding() {
        return ActivityPickBinding.inflate(getLayoutInflater(), baseUiBinding.contentLayout, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNormalPage();
        setTitle(getString(R.string.pick_country));
        layoutManager = new LinearLayoutManager(this);
        binding.rvPick.setLayoutManager(layoutManager);
        binding.rvPick.setAdapter(adapter);
        // An empty key shows every loaded country. If Country.load has not run, the list stays
        // empty.
        filter("");

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit and rebuilds the whole list each time.
                filter(s.toString());
            }
        });

        binding.side.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                binding.tvLetter.setVisibility(View.VISIBLE);
                binding.tvLetter.setText(letter);
                // indexOf matches with equals, so the letter string finds its header. A letter
                // with no countries under the current filter gives -1, and nothing scrolls.
                int position = items.indexOf(letter);
                if (position >= 0) {
                    // Offset 0 puts the header at the very top of the list.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onReset() {
                binding.tvLetter.setVisibility(View.GONE);
            }
        });
    }

    private void filter(String text) {
        // Example: " +86 " becomes "86". The + is dropped because codes are matched without it,
        // and the row display adds it in front of the code.
        String key = text.trim().replace("+", "").toLowerCase(Locale.ROOT);
        items.clear();
        String letter = null;
        for (Country country : Country.getAll()) {
            // A country stays if the key is empty, or if the key is found in its lower-cased name,
            // its lower-cased English name or its code.
            if (!key.isEmpty() && !country.name.toLowerCase(Locale.ROOT).contains(key)
                    && !country.en.toLowerCase(Locale.ROOT).contains(key) && !country.code.contains(key)) {
                continue;
            }
            // A header is added whenever the letter changes. The list is sorted by English name,
            // so each letter gets one header ahead of its countries. Example: Albania, Algeria,
            // Belgium gives A, Albania, Algeria, B, Belgium.
            if (!country.getLetter().equals(letter)) {
                letter = country.getLetter();
                items.add(letter);
            }
            items.add(country);
        }
        adapter.notifyDataSetChanged();
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            // Anything that is not a Country is a header string.
            return items.get(position) instanceof Country ? TYPE_COUNTRY : TYPE_LETTER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_LETTER) {
                ItemLetterBinding letterBinding = ItemLetterBinding.inflate(getLayoutInflater(), parent, false);
                return new RecyclerView.ViewHolder(letterBinding.getRoot()) {
                };
            }
            ItemCountryLargePaddingBinding countryBinding = ItemCountryLargePaddingBinding.inflate(getLayoutInflater(), parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(countryBinding.getRoot()) {
            };
            // The binding is stored in the row's tag so onBindViewHolder can reach the views
            // without binding again.
            countryBinding.getRoot().setTag(countryBinding);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            if (!(item instanceof Country)) {
                // Header rows bind again on each call, and the root of ItemLetter is itself the
                // text view.
                ItemLetterBinding.bind(holder.itemView).getRoot().setText((String) item);
                return;
            }
            Country country = (Country) item;
            ItemCountryLargePaddingBinding countryBinding = (ItemCountryLargePaddingBinding) holder.itemView.getTag();
            countryBinding.tvName.setText(country.name);
            countryBinding.tvCode.setText("+" + country.code);
            // The listener is replaced on every bind, so a recycled row returns the country it now
            // shows.
            holder.itemView.setOnClickListener(v -> {
                // The country goes back as the JSON string from toJson.
                setResult(RESULT_OK, new Intent().putExtra("country", country.toJson()));
                finish();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    @Override
    public void onClick(View v) {

    }
}
