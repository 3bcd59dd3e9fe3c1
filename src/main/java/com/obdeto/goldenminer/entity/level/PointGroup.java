/*
 * Lays out count page-indicator sprites in a row and highlights one of them by tile index.
 */
package com.obdeto.goldenminer.entity.level;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class PointGroup extends ViewGroupEntity{
	private List<PackerSprite>pointList;
	private int count;
	public PointGroup(float pX, float pY,int count) {
		super(pX, pY);
		this.count=count;
		pointList=new ArrayList<PackerSprite>();
		initView();
	}
	private void initView(){
		for(int i=0;i<count;i++){
			PackerSprite point=new PackerSprite(0, 0, "round_page");
			attachChild(point);
			pointList.add(point);
		}
		final int size=pointList.size();
		// Each sprite after the first starts 15 right of the previous sprite's right edge; the
		// first stays at x 0.
		for(int i=0;i<size;i++){
			if(i>0){
				pointList.get(i).setLeftPositionX(pointList.get(i-1).getRightX()+15);
			}
		}
	
	}
	public void setPointPage(int page){
		for(int i=0;i<pointList.size();i++){
			// The matching index gets tile 1 and the rest get tile 0. A page outside 0..count-1
			// leaves every dot at tile 0.
			if(i==page){
				pointList.get(i).setCurrentTileIndex(1);
			}
			else{
				pointList.get(i).setCurrentTileIndex(0);
			}
		}
	}
}
