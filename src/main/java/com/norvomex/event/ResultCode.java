/*
 * Enumerates outcome codes whose toString text is chosen by the numeric code; FAIL can also carry
 * an errorCode.
 */
package com.norvomex.event;

public enum ResultCode {
	NOT_SUPPORTED(-1), NOTHING(0), NOT_SUBSCRIPTION(1), NO_TOKEN(2), FAIL(3), SUCCESS(4); 

	
    private final int code;
    private int errorCode = -1;
    
    ResultCode(int code) {
        this.code = code;
    }
    
    /**
     * FAIL is one shared constant, so this sets errorCode for every holder and toString shows the
     * latest value, e.g. withError(7) gives "Failed, error: 7".
     */
    public static ResultCode withError(int errorCode) {
        ResultCode result = ResultCode.FAIL;
        result.errorCode = errorCode;
        return result;
    }
    
    @Override
    public String toString() {
        switch (code) {
          case 0:
              return "Success nothing was done";
          case 1:
              return "Specified ID is not a subscription";
          case 2:
              return "Could not find token";
          case 3:
              return "Failed, error: " + errorCode;
          case 4:
              return "Success";
          case -1:
              return "Not supported";
          default:
              return "Unknown state";
      }
    }
}
