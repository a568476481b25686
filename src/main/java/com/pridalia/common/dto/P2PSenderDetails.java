package com.pridalia.common.dto;

import java.io.Serializable;

/** Stand-in: a nested block of a web-service reply; nothing reads its fields yet. */
public class P2PSenderDetails implements Serializable {

    private static final long serialVersionUID = 1L;
}
