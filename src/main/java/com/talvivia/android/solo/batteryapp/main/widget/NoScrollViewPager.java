/*
 * Extends ViewPager so that swiping can be turned off with setNoScroll. While noScroll is true,
 * onTouchEvent and onInterceptTouchEvent both return false, so the pager neither takes nor steals
 * touches and page changes come only from setCurrentItem. Otherwise interception goes to
 * ViewPager, except that a rightward drag on the first page is left uncaptured for an enclosing
 * view.
 */
package com.talvivia.android.solo.batteryapp.main.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    private boolean noScroll;
    private float lastX;

    protected NoScrollViewPager() {
        super(null);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll){
        this.noScroll=noScroll;
    }
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(noScroll){
            return false;
        }else{
            return super.onTouchEvent(event);
        }
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
       boolean rtnFlag = false;
       if(noScroll){
           return false;
       }else{
           switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:
                   // Only the down position is stored; each move is compared with it, not with the
                   // previous move.
                   lastX = event.getX();
                   break;
               case MotionEvent.ACTION_MOVE:
                   float currentX = event.getX();
                   // on the first page a rightward drag is not intercepted, so the parent can handle it
                   if(lastX - currentX < 0 && getCurrentItem() == 0){
                       return rtnFlag;
                   }
                   break;
               default:
                   break;
           }
           // For a down event and for all other moves ViewPager decides, and its answer is
           // returned.
           rtnFlag = super.onInterceptTouchEvent(event);
           return rtnFlag;
       }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
