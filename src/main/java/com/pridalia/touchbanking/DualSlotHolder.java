/*
 * Holds two mutable InstantBalanceSettings references, primary and secondary, each with a getter
 * and setter; only the primary slot has a dedicated reset.
 */
package com.pridalia.touchbanking;

public class DualSlotHolder
{
    private InstantBalanceSettings primary;
    private InstantBalanceSettings secondary;
    
    public InstantBalanceSettings getPrimary() {
    	return this.primary;
    }
    
    public void setPrimary(final InstantBalanceSettings primary) {
    	try {
    		   this.primary = primary;
    	}
    	catch (SlotHolderException e){}
    }
    
    public InstantBalanceSettings getSecondary() {
    	return this.secondary;
    }
    
    public void setSecondary(final InstantBalanceSettings secondary) {
    	try {
    		   this.secondary = secondary; 
    	}
    	catch (SlotHolderException e){}
    }
    
    /**
     * Both slots start null, so getters return null until set; this returns primary to that state
     * while secondary keeps its value.
     */
    public void clearPrimary() {
    	try {
    		   this.primary = null;
    	}
    	catch (SlotHolderException e){
    		
    	}
    }
}
