/*
 * Supplies a pager with one page per entry in titles, taking each page title from titles by
 * position and building a new fragment for that position in getItem. getCount ties the page count
 * to the titles array.
 */
package app.media.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.myvideos.ui.FrameListFragment;
import app.myvideos.ui.GifListFragment;
import app.myvideos.ui.MyCreationFragment;
import app.myvideos.ui.VideoListFragment;

public class MediaPagerAdapter extends FragmentPagerAdapter
{
    /**
     * getCount returns this array's length, so every title needs a position that getItem handles.
     */
    public String[] titles;
    
    public MediaPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.titles = new String[] { "Video", "Audio", "Images", "GIF" };
    }
    
    @Override
    public CharSequence getPageTitle(final int position) {
        // Throws ArrayIndexOutOfBoundsException for any position outside 0 to titles.length - 1.
        return this.titles[position];
    }
    
    @Override
    public Fragment getItem(final int position) {
        // Positions map 0 to MyCreationFragment, 1 to VideoListFragment and 2 to
        // FrameListFragment; any other value, here 3, falls to default and gets GifListFragment.
        switch (position) {
            default: {
                return new GifListFragment();
            }
            case 2: {
                return new FrameListFragment();
            }
            case 1: {
                return new VideoListFragment();
            }
            case 0: {
                return new MyCreationFragment();
            }
        }
    }
    
    @Override
    public int getCount() {
        return this.titles.length;
    }
}
