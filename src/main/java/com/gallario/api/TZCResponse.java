package com.gallario.api;

//response body of the tracking and reward calls (the code reads no field of it)
public class TZCResponse {
}
