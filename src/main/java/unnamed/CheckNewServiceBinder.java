/*
 * A Binder subclass that adds nothing to Binder; the service passed to its constructor is not
 * kept.
 */
package unnamed;

import android.os.Binder;

import norrinix.client1729098.CheckNewService;

/**
 *  新内容服务的绑定器
 */
public final class CheckNewServiceBinder extends Binder {

    /**
     * 构造器
     * @param service
     */
	public CheckNewServiceBinder(CheckNewService service) {
        super();            
    }

}
