// Stand-in for the UC/Aligames game SDK (cn.gundam.sdk.shell): named parameters of an SDK call.
package cn.gundam.sdk.shell.param;

import java.util.LinkedHashMap;

public class SDKParams extends LinkedHashMap<String, Object> {
}
