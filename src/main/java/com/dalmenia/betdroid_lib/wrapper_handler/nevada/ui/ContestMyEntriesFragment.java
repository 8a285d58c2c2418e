/*
 * Loads the player's entries through getEntries and lists them. Each row shows the entry's name
 * and its pick status, coloured red when picks are needed. Tapping a selectable entry navigates to
 * the details screen with its EntryId, the key ContestEntryDetailsFragment reads. faultMessage is
 * shared with that screen and turns a refused answer into the server's message.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.ContestEntryItem;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * The signed-in player's contest entries, with what each still needs; an entry opens its legs.
 */
public class ContestMyEntriesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contest_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView header = view.findViewById(R.id.contest_list_header);
        ListView list = view.findViewById(R.id.contest_list);
        // Read before the call so the callback does not need an attached fragment to get it.
        String notAvailable = getString(R.string.contest_not_available);
        NetWorkService.getInstance(getActivity()).getEntries(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (!response.isSuccessful()) {
                    header.setText(faultMessage(response, notAvailable));
                    return;
                }
                List<ContestEntryItem> entries = (List<ContestEntryItem>) response.body();
                // The header serves as both the empty-list message and the hint to tap a row.
                header.setText(entries.isEmpty() ? "You have no contest entries." : "Tap an entry to see its legs.");
                // simple_list_item_2 has two text views; the superclass fills text1 from the
                // item's toString, which getView then replaces with the entry's name.
                list.setAdapter(new ArrayAdapter<ContestEntryItem>(view.getContext(),
                        android.R.layout.simple_list_item_2, android.R.id.text1, entries) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View row = super.getView(position, convertView, parent);
                        ContestEntryItem entry = getItem(position);
                        ((TextView) row.findViewById(android.R.id.text1)).setText(entry.getEntryName());
                        TextView status = row.findViewById(android.R.id.text2);
                        status.setText(entry.getEntryPickStatus());
                        // Inside the anonymous adapter, getContext is the adapter's context (the
                        // list's), not the fragment's.
                        status.setTextColor(ContextCompat.getColor(getContext(),
                                entry.isPicksNeededWarning() ? R.color.red : R.color.grey_1));
                        return row;
                    }
                });
                // Taps on entries that cannot be selected do nothing. The list in the closure is
                // the same one the adapter shows, so the position indexes the tapped entry.
                list.setOnItemClickListener((parent, row, position, id) -> {
                    if (entries.get(position).isCanSelect()) {
                        Bundle args = new Bundle();
                        args.putLong("EntryId", entries.get(position).getEntryId());
                        Navigation.findNavController(row).navigate(
                                R.id.action_contestMyEntriesFragment_to_contestEntryDetailsFragment, args);
                    }
                });
            }

            @Override
            public void onFailure(Object error) {
                header.setText(notAvailable);
            }
        });
    }

    /** The message of a refused contest call's ApiFaultException2 body, or the given text. */
    static String faultMessage(Response response, String otherwise) {
        // The error body is read once as a string. A read error, malformed JSON, an empty body
        // (Gson returns null) or a fault without a message all give the fallback text.
        try {
            ApiFaultException2 fault = new Gson().fromJson(response.errorBody().string(), ApiFaultException2.class);
            return fault != null && fault.getMessage() != null ? fault.getMessage() : otherwise;
        } catch (IOException | JsonParseException e) {
            return otherwise;
        }
    }
}
