/*
 * Adds only a constructor that names the store and sets the inherited disabled flag.
 */
package unnamed;

/**
 * 任务缓存：按名称缓存广告加载器（与请求缓存同样的查找，只是可在创建时停用）
 */
public final class AdTaskImpl extends AdLoaderStoreImpl {

    public AdTaskImpl() {
    }

    public AdTaskImpl(String name, boolean disabled) {
        super(name);
        this.disabled = disabled;
    }
}
