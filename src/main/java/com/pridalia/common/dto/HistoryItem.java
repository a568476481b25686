/*
 * Serializable holder for one ArrayList of HistoryList entries, returned by reference and replaced
 * wholesale.
 */
package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryItem implements Serializable {
	/**
	 * Starts empty, so the getter returns non-null until the setter is given null.
	 */
	private ArrayList<HistoryList> historyListItem = new ArrayList<HistoryList>();

	public ArrayList<HistoryList> getHistoryListItem() {
		return historyListItem;
	}

	public void setHistoryListItem(ArrayList<HistoryList> historyListItem) {
		try{
		this.historyListItem = historyListItem;
		}catch(HistoryItemException e){
			
		}
	}
	

}
