/*
 * Lists the entries of the app's FRAME folder under its external files directory in a vertical
 * list, and shows a placeholder when there are none. onCreateView finds the list, placeholder and
 * swipe-to-refresh views, then loadFrames starts a background scan and makes each pull-to-refresh
 * start a fresh one. Each FrameLoadTask collects entries off the main thread. Its onPostExecute
 * then replaces frameFiles, stops the refresh spinner and installs a new FileAdapter over that
 * list.
 */
package app.myvideos.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.media.adapters.FileAdapter;

import java.io.File;
import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class FrameListFragment extends Fragment {
    public FileAdapter adapter;
    public LinearLayout noVideoLayout;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced as a whole after each scan rather than appended to, and the current adapter shares
     * it by reference.
     */
    public ArrayList<File> frameFiles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_video_downloader, container, false);
        recyclerView = layout.findViewById(R.id.rvVideoList);
        noVideoLayout = layout.findViewById(R.id.llNoVideo);
        swipeRefreshLayout = layout.findViewById(R.id.swipeLayout);
        // Runs only after the three views are found, because loadFrames and the task's
        // onPostExecute use them directly.
        loadFrames();
        return layout;
    }

    public final void loadFrames() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        String.valueOf(new File(getContext().getExternalFilesDir(getActivity().getResources().getString(R.string.app_name)).toString()));
        // The string argument is never read, since doInBackground takes no input from it.
        new FrameLoadTask().execute(new String[]{"Check"});
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new FrameLoadTask().execute(new String[]{"Check"});
            }
        });
    }

    /**
     * A new instance is created for every run, because an AsyncTask can be executed only once. The
     * scan runs on a background thread, and the result is handed to the fragment on the main
     * thread.
     */
    public class FrameLoadTask extends AsyncTask<String, Void, String> {
        public ArrayList<File> files;

        public FrameLoadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Each scan fills its own list, so a refresh replaces the earlier results instead of
            // appending to them, even while an earlier scan still runs.
            files = new ArrayList<>();
        }

        @Override
        public String doInBackground(String... strings) {
            loadFrameFiles();
            return null;
        }

        public String loadFrameFiles() {
            try {
                // Every entry of the folder is taken, with no filter on name or type. If the
                // directory cannot be resolved or listed, the exception that follows is caught
                // below and the list stays empty, so the placeholder appears.
                File f = new File(getContext().getExternalFilesDir(getContext().getResources().getString(R.string.app_name) + "/FRAME").toString());
                File[] listFile = f.listFiles();
                for (int j = 0; j < listFile.length; j++) {
                    files.add(listFile[j]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            FrameListFragment.this.frameFiles = files;
            FrameListFragment.this.swipeRefreshLayout.setRefreshing(false);
            // With no files, the no-video layout is shown over an empty list.
            FrameListFragment.this.noVideoLayout.setVisibility(files.size() == 0 ? View.VISIBLE : View.GONE);
            // A new adapter for each scan keeps the shown list in step with frameFiles, which was
            // just swapped for this task's list.
            FrameListFragment.this.adapter = new FileAdapter(getContext(), FrameListFragment.this.frameFiles);
            FrameListFragment.this.recyclerView.setAdapter(FrameListFragment.this.adapter);
            FrameListFragment.this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
    }

}
