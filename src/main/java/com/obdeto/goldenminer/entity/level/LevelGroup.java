/*
 * Builds one map tile on the level-select screen: a clickable level button, the best level reached
 * over the map's total levels, the best score, and a lock icon. Saved progress and the lock flag
 * are read through Shared. A click either starts a fresh game on that map or, if the map is
 * locked, opens a purchase dialog. On a successful purchase the callback unlocks the map and
 * refreshes the tile.
 */
package com.obdeto.goldenminer.entity.level;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.goldenminer.entity.NumGroup;
import com.obdeto.goldenminer.entity.button.levelButton;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.scene.LevelScene;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.tool.PayManager;
import com.obdeto.goldenminer.tool.mmsdk.MMSDK;
import com.obdeto.goldenminer.util.Shared;

import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ClickDetector;

public class LevelGroup extends ViewGroupEntity implements ClickDetector.IClickDetectorListener {
    private levelButton level;
    private PackerSprite word;
    private PackerSprite lock;
    private PackerSprite gang;
    private NumGroup maxLevelText;
    private NumGroup maxScoreText;
    private NumGroup totalLevelText;
    private String mPackerTiledTextureRegionIndexStr;
    private boolean isLock;
    private boolean isDisplay;
    /**
     * Set by initInfos from the texture key. It stays 0 if the key matches none of the five known
     * keys.
     */
    private int mapIndex;
    private LevelScene mLevelScene;

    /**
     * Purchase result handler passed to MMSDK.buy. On success it saves the map as unlocked and
     * calls initLockMap, so the lock icon and the texts swap without rebuilding the group. The pay
     * code argument is not used.
     */
    private MMSDK.MMSDKCallBack mMMSDKCallBack = new MMSDK.MMSDKCallBack() {
        @Override
        public void paySuccess(String paycode) {
            Shared.setIsLock(mLevelScene.getActivity(), false, mapIndex);
            initLockMap();
            mLevelScene.showToast("成功解锁");
        }

        @Override
        public void payFailed(String errorInfo) {
            mLevelScene.showToast("解锁失败");
        }
    };

    /**
     * Order matters: initView creates the NumGroups that initInfos fills, and initInfos sets
     * mapIndex before initLockMap reads the lock flag for it. The group attaches itself to the
     * scene.
     */
    public LevelGroup(float pX, float pY, String pPackerTiledTextureRegionIndexStr, LevelScene pLevelScene) {
        super(pX, pY);
        this.mPackerTiledTextureRegionIndexStr = pPackerTiledTextureRegionIndexStr;
        mLevelScene = pLevelScene;
        this.initView();
        initInfos();
        initLockMap();
        mLevelScene.attachChild(this);
    }

    private void initView() {
        level = new levelButton(0, 0, mPackerTiledTextureRegionIndexStr);
        attachChild(level);
        level.setOnClickDetectorListener(this);

        word = new PackerSprite(29, 293, "round_word");
        attachChild(word);

        maxLevelText = new NumGroup(0, 0, 0, "round_num");
        attachChild(maxLevelText);
        // Texts are placed relative to the round_word image: the best level sits 5 past its right
        // edge at its top, and the best score sits near its bottom.
        maxLevelText.setTopPositionY(word.getTopY());
        maxLevelText.setLeftPositionX(word.getRightX() + 5);

        gang = new PackerSprite(0, 0, "round_number_gang");
        attachChild(gang);
        gang.setCentrePositionY(maxLevelText.getCentreY());

        totalLevelText = new NumGroup(0, 0, 0, "round_number");
        attachChild(totalLevelText);
        totalLevelText.setCentrePositionY(maxLevelText.getCentreY());

        maxScoreText = new NumGroup(0, 0, 0, "round_num");
        attachChild(maxScoreText);
        maxScoreText.setBottomPositionY(word.getBottomY());
        maxScoreText.setLeftPositionX(word.getRightX() - 28);

        lock = new PackerSprite(0, 0, "lock");
        lock.setBottomPositionY(level.getBottomY() - 15);
        lock.setLeftPositionX(level.getLeftX() + 25);
        attachChild(lock);
    }

    private void setWordVisible(boolean pVisible) {
        word.setVisible(pVisible);
        maxLevelText.setVisible(pVisible);
        gang.setVisible(pVisible);
        totalLevelText.setVisible(pVisible);
        maxScoreText.setVisible(pVisible);

    }

    /**
     * Each known key gives a map id and its total level count. For example, "level_sm" reads saved
     * progress for map 5 and shows a total of 40.
     */
    private void initInfos() {
        if (mPackerTiledTextureRegionIndexStr.equals("level_ks")) {
            setInfos(1, 20);
            mapIndex = 1;
        } else if (mPackerTiledTextureRegionIndexStr.equals("level_cy")) {
            setInfos(2, 30);
            mapIndex = 2;
        } else if (mPackerTiledTextureRegionIndexStr.equals("level_sm")) {
            setInfos(5, 40);
            mapIndex = 5;
        } else if (mPackerTiledTextureRegionIndexStr.equals("level_hy")) {
            setInfos(4, 50);
            mapIndex = 4;
        } else if (mPackerTiledTextureRegionIndexStr.equals("level_jd")) {
            setInfos(3, 60);
            mapIndex = 3;
        }
    }

    public void initLockMap() {
        isLock = Shared.getIsLock(mLevelScene.getActivity(), mapIndex);
        if (isLock) {
            setWordVisible(false);
            lock.setVisible(true);
        } else {
            setWordVisible(true);
            lock.setVisible(false);
        }
    }

    /**
     * Horizontal layout depends on digit widths, so it is done after each updateNum. The gang
     * image starts 3 past the end of the best-level digits, and the total starts 3 past gang.
     * Digits at x 100 with width 40 put gang at 143.
     */
    private void setInfos(int pMapId, int totalLevel) {
        int maxLevel = Shared.getMaxLevel(mLevelScene.getActivity(), pMapId);
        maxLevelText.updateNum(maxLevel);
        gang.setLeftPositionX(maxLevelText.getLeftX() + maxLevelText.getmWidth() + 3);
        totalLevelText.updateNum(totalLevel);
        totalLevelText.setLeftPositionX(gang.getRightX() + 3);
        int maxScore = Shared.getMaxScore(mLevelScene.getActivity(), pMapId);
        maxScoreText.updateNum(maxScore);
    }

    /**
     * Uses the same key-to-id mapping as initInfos, so the game opens the map whose progress this
     * tile shows.
     */
    private void setGameAction() {
        MusicsManager.getInstance().playSound(1);
        if (mPackerTiledTextureRegionIndexStr.equals("level_ks")) {
            setGame(1);
        } else if (mPackerTiledTextureRegionIndexStr.equals("level_cy")) {
            setGame(2);
        } else if (mPackerTiledTextureRegionIndexStr.equals("level_jd")) {
            setGame(3);
        } else if (mPackerTiledTextureRegionIndexStr.equals("level_hy")) {
            setGame(4);
        } else if (mPackerTiledTextureRegionIndexStr.equals("level_sm")) {
            setGame(5);
        }
    }

    /**
     * Reads isLock as last set by initLockMap. If locked, only a dialog appears, and its confirm
     * button buys with the last entry of PayManager.payCodes. If unlocked, the saved map id is
     * set, level is reset to 1 and score and target score to 0, a new GameScene starts and this
     * scene finishes.
     */
    private void setGame(final int mapId) {
        if (isLock) {
            new AlertDialog.Builder(mLevelScene.getActivity()).setTitle("激活关卡").setMessage("是否花费3.9元激活本关卡？")
                    .setPositiveButton("购买", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MMSDK.getInstance().buy(PayManager.payCodes[PayManager.payCodes.length - 1], mMMSDKCallBack);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        } else {
            Shared.setMapId(mLevelScene.getActivity(), mapId);
            Shared.setLevel(mLevelScene.getActivity(), 1);
            Shared.setScore(mLevelScene.getActivity(), 0);
            Shared.setTargetScore(mLevelScene.getActivity(), 0);
            mLevelScene.startScene(new GameScene());
            mLevelScene.finish();
        }
    }

    /**
     * Each call registers another MoveXModifier that animates x from pFromX to pToX over pDuration
     * seconds.
     */
    public void moveTo_x(float pDuration, float pFromX, float pToX) {
        MoveXModifier moveXModifier = new MoveXModifier(pDuration, pFromX, pToX);
        this.registerEntityModifier(moveXModifier);
    }

    @Override
    public void onClick(ClickDetector pClickDetector, TouchEvent pSceneTouchEvent) {
        setGameAction();
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    /**
     * Changes only the level button's enabled state.
     */
    public void setClickEnabled(boolean pFlag) {
        level.setEnabled(pFlag);
    }

}
