package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The bill pay to-do list response. */
public class AllToDos implements Serializable {
    @Expose
    @SerializedName("ToDoItems")
    private List<ToDoItem> toDoItems;

    public List<ToDoItem> getToDoItems() {
        return toDoItems;
    }
}
