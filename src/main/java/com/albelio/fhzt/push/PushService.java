/*
 * Subclasses the push library's JCommonService without adding any behaviour.
 */
package com.albelio.fhzt.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
