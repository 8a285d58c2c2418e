/*
 * Shows the open leg of one contest entry as a tickable list and submits the ticked picks. On view
 * creation it fetches the entry's details by EntryId, fills the header and the list from the
 * current leg's selections, and only then reveals the submit button. The button's handler sends
 * the zero-based positions of the ticked rows. On success it navigates to the submitted-picks
 * screen, passing the contest name, entry sequence, current leg and server response. Server faults
 * and unreachable service show the contest_not_available text, in the header while loading and in
 * a dialog while submitting.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.GamePlay;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ContestSubmitSportsBetRes;
import com.dalmenia.betdroid_lib.nativeNetwork.model.CurrentLeg;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Detail;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetEntryDetails;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The pay slip of an entry's open leg (arguments EntryId, Leg, CONTEST_NAME): the leg's
 * selections to tick and the button that submits them, then the submitted picks are shown.
 */
public class ContestPaySlipFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same list layout supplies the header, the list and the hidden button that the
        // callbacks below fill in.
        return inflater.inflate(R.layout.fragment_contest_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws if the fragment was created without arguments; missing EntryId or Leg values read
        // as 0.
        Bundle args = requireArguments();
        long entryId = args.getLong("EntryId");
        long leg = args.getLong("Leg");
        String contestName = args.getString("CONTEST_NAME");
        TextView header = view.findViewById(R.id.contest_list_header);
        ListView list = view.findViewById(R.id.contest_list);
        // Multiple choice mode is what makes getCheckedItemPositions in submit report the ticked
        // rows.
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Read while the fragment is attached, because the callback may run after it has detached.
        String notAvailable = getString(R.string.contest_not_available);
        JsonObject body = new JsonObject();
        body.addProperty("EntryId", entryId);
        NetWorkService.getInstance(getActivity()).getEntryDetails(body, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                // A non-2xx reply puts the text derived by faultMessage from the response, or
                // notAvailable, in the header, and the button stays hidden.
                if (!response.isSuccessful()) {
                    header.setText(ContestMyEntriesFragment.faultMessage(response, notAvailable));
                    return;
                }
                GetEntryDetails details = (GetEntryDetails) response.body();
                CurrentLeg currentLeg = details.getCurrentLeg();
                header.setText(contestName + ", " + currentLeg.getLegDesc() + ": tick your picks.");
                List<String> selections = new ArrayList<>();
                for (Detail selection : currentLeg.getSelections()) {
                    // Rows whose play matches the CorrectTotalScore constant name, in any case,
                    // also show the points: a description "Home" with points 45 becomes "Home:
                    // total score 45".
                    selections.add(selection.getPlay().equalsIgnoreCase(GamePlay.CorrectTotalScore.name())
                            ? selection.getDescription() + ": total score " + selection.getPoints()
                            : selection.getDescription());
                }
                // Rows keep the order of getSelections(), so list position i is selection i, which
                // is what submit sends as a pick.
                list.setAdapter(new ArrayAdapter<>(view.getContext(),
                        android.R.layout.simple_list_item_multiple_choice, selections));
                Button submit = view.findViewById(R.id.contest_list_button);
                // The button appears only after details load, so submit always has the details it
                // forwards.
                submit.setVisibility(View.VISIBLE);
                submit.setOnClickListener(v -> submit(v, list, entryId, leg, contestName, details));
            }

            @Override
            public void onFailure(Object error) {
                header.setText(notAvailable);
            }
        });
    }

    /**
     * Builds {"EntryId", "Leg", "Picks"} from the checked positions and posts it.
     */
    private void submit(View button, ListView list, long entryId, long leg, String contestName, GetEntryDetails details) {
        JsonArray picks = new JsonArray();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < list.getCount(); i++) {
            // Positions never checked read as false, so ticking the first and third rows gives
            // Picks [0, 2]; nothing ticked sends an empty array.
            if (checked.get(i)) {
                picks.add(i);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("EntryId", entryId);
        body.addProperty("Leg", leg);
        body.add("Picks", picks);
        // Disabled while the request runs so a second tap cannot submit twice; both callbacks
        // enable it again.
        button.setEnabled(false);
        String title = getString(R.string.submit_picks);
        String notAvailable = getString(R.string.contest_not_available);
        NetWorkService.getInstance(getActivity()).submitSportsBet(body, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                button.setEnabled(true);
                if (!response.isSuccessful()) {
                    UiHelper.showDialog(button.getContext(), title,
                            ContestMyEntriesFragment.faultMessage(response, notAvailable));
                    return;
                }
                Bundle args = new Bundle();
                args.putString("CONTEST_NAME", contestName);
                args.putLong("ENTRY_SEQ", details.getEntrySeq());
                args.putParcelable("CONTEST_LEG", details.getCurrentLeg());
                args.putParcelable("SUBMIT_RESPONSE", (ContestSubmitSportsBetRes) response.body());
                // The navigation controller is found from the button's view hierarchy.
                Navigation.findNavController(button).navigate(
                        R.id.action_contestPaySlipFragment_to_contestSubmitPicksFragment, args);
            }

            @Override
            public void onFailure(Object error) {
                button.setEnabled(true);
                UiHelper.showDialog(button.getContext(), title, notAvailable);
            }
        });
    }
}
