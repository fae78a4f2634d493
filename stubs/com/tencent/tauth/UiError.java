/* Stand-in for the QQ SDK's UiError: a failed login, which the stand-in never reports. */
package com.tencent.tauth;

public class UiError {
}
