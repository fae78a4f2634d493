/* Stand-in for the QQ SDK's QQAuth: only its type is used. */
package com.tencent.connect.auth;

public class QQAuth {
}
