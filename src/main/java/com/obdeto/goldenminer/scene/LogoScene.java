/*
 * Splash scene that shows an animated logo over a white full-screen rectangle while a background
 * thread loads every texture set and then the sounds. When loading ends, the thread posts
 * setFadeOut to the Handler made in onCreate, so the two-second fade starts on that thread, and
 * the same background thread then stores date values in Shared. When the logo's fade ends the
 * scene starts the menu, and also the award scene while the login count is under 8, then finishes
 * itself. Keys are swallowed throughout.
 */
package com.obdeto.goldenminer.scene;

import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.goldenminer.tool.BjTimeUtils;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.util.Shared;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.modifier.FadeOutModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * 加载
 */
public class LogoScene extends BaseScene{

    private PackerSprite logoSprite;
    private Rectangle mRectangle;
    private Handler mHandler;
	
    @Override
    public void onCreate(SceneBundle bundle){
        super.onCreate(bundle);

        // Created in onCreate, so it is bound to the thread that ran onCreate; the loader thread
        // uses it to hand back the fade-out.
        mHandler =new Handler();

        initView();

        loadRes();
    }

    private void initView() {
        // Covers the screen from the origin to the right and bottom edges; alpha blending lets its
        // fade-out reveal what lies beneath.
        mRectangle= new Rectangle(0, 0, getRightX(), getBottomY());
        mRectangle.setColor(1, 1, 1, 1);
        attachChild(mRectangle);
        mRectangle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        logoSprite =new PackerSprite(0, 0, "huan_logo");
        // The logo is centred horizontally, 60 px above the vertical centre.
        logoSprite.setCentrePosition(getCentreX(), getCentreY()-60);
        logoSprite.animate(100);
        attachChild(logoSprite);
    }

    private void loadRes() {
        final long oldTime=System.currentTimeMillis();

        // Loading runs off the calling thread so the logo keeps animating; the fourteen XML sets
        // load in this fixed order, each followed by a 100 ms sleep, adding at least 1.4 seconds.
        // An interrupted sleep is only printed and loading carries on.
        new Thread(new Runnable() {
            @Override
            public void run() {
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/levelBg.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/menu_bg.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/overBg.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/shop_bg.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/theme1.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/theme2.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/theme3.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/theme4.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/theme5.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/level.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/game1.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/game2.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/game3.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                TextureResources.loadTexturesFromAssets(getActivity(), getActivity().getTextureManager(), "gfx/level2.xml");
                try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
                //加载音效
                MusicsManager.getInstance().loadSoundRes(getActivity());

                // The fade is posted rather than called here, so its modifiers are registered from
                // the Handler's thread and not from the loader.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                    	setFadeOut();
					}
				});
                // Time from the start of loadRes until just after the post, used only for the log.
                long decTime2 =System.currentTimeMillis() - oldTime;
                Log.d("TAG" ,"decTime2:"+decTime2);

                // Fetched and stored after the fade is posted, so this work overlaps the
                // two-second fade; the two values go to Shared under DATE and DATE_WEEK.
                int dates= BjTimeUtils.getBjTimeUtils().getBjTime();
                int week=BjTimeUtils.getMonth();

                Shared.setDate(getActivity(), Shared.DATE, dates);
                Shared.setDate(getActivity(), Shared.DATE_WEEK, week);
                Log.d("TAG","dates:"+dates+" week:"+week);

            }
        }).start();

    }

    private void setFadeIn() {
        FadeInModifier mFadeInModifier= new FadeInModifier(1);
        logoSprite.registerEntityModifier(mFadeInModifier);
    }

    public void setFadeOut(){
        // The rectangle fades with its own modifier; the logo's modifier finishes the scene.
        FadeOutModifier mFadeOutModifier =new FadeOutModifier(2, new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

            }

            // Fires when the logo fade ends: MenuScene starts first; with a login count of 7 the
            // award scene also starts after it, with 8 or more only the menu does, and then this
            // scene finishes.
            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
            	startScene(new MenuScene());
                Log.d("TAG", "date: "+Shared.getDate(getActivity(), Shared.DATE)+"  LASTDATE: "+Shared.getDate(getActivity(), Shared.LASTDATE) );
                if (Shared.getLoginNum(getActivity())<8) {
                    startScene(new AwardScene());
                }
                finish();
            }
        });
        mRectangle.registerEntityModifier(new FadeOutModifier(2));
        logoSprite.registerEntityModifier(mFadeOutModifier);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //屏蔽按键
        return true;
    }
	
	
}
