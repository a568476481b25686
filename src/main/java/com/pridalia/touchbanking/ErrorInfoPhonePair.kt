package com.pridalia.touchbanking

public class ErrorInfoPhonePair(public val errorInfo: ErrorInfo,
                                public val phone: RegisteredPhone)
