package unnamed;

import java.io.File;
import java.io.IOException;
import org.eclipse.jgit.internal.storage.dfs.DfsReaderOptions;
import org.eclipse.jgit.lib.BaseRepositoryBuilder;
import org.eclipse.jgit.lib.Repository;

/**
 * 构建器抽象基类
 * 
 * @param <B> 构建器类型，用于支持方法链式调用
 * @param <R> 结果类型，定义构建后返回的结果类型
 */
public abstract class AbstractAdBuilder<B extends AbstractAdBuilder, R extends Repository>
    extends BaseRepositoryBuilder<B, R> {
    /**
     * 配置规范对象
     */
    private DfsReaderOptions config;
    
    /**
     * 仓库描述对象
     */
    private RepositoryDescription extra;

    /**
     * 抽象方法：创建结果对象
     * 由子类实现具体的创建逻辑
     * 
     * @return 结果对象
     * @throws IOException 创建过程中可能发生的IO异常
     */
    @Override
    public abstract R build() throws IOException;

    /**
     * 构建对象
     * 如果配置对象为空，则创建新的DfsReaderOptions实例
     * 如果扩展对象为空，则创建新的RepositoryDescription实例
     * 
     * @return 构建后的构建器对象
     * @throws IllegalArgumentException 参数验证失败时抛出
     * @throws IOException 构建过程中可能发生的IO异常
     */
    @Override
    public B setup() throws IllegalArgumentException, IOException {
        super.setup();
        // 如果配置对象为空，则创建新的DfsReaderOptions实例
        if (getReaderOptions() == null) {
            setReaderOptions(new DfsReaderOptions());
        }
        // 如果扩展对象为空，则创建新的RepositoryDescription实例
        if (getExtra() == null) {
            setExtra(new RepositoryDescription());
        }
        return self();
    }

    /**
     * 重写父类方法：只允许传入null
     * 
     * @param file 输入文件
     * @return 构建器对象
     * @throws IllegalArgumentException 传入非null文件时抛出
     */
    @Override
    public B setGitDir(File file) {
        if (file != null) {
            throw new IllegalArgumentException();
        }
        return self();
    }

    /**
     * 重写父类方法：只允许传入null
     * 
     * @param file 缓存文件
     * @return 构建器对象
     * @throws IllegalArgumentException 传入非null文件时抛出
     */
    @Override
    public B setObjectDirectory(File file) {
        if (file != null) {
            throw new IllegalArgumentException();
        }
        return self();
    }

    /**
     * 获取配置对象
     * 
     * @return DfsReaderOptions 配置对象
     */
    public DfsReaderOptions getReaderOptions() {
        return config;
    }

    /**
     * 重写父类方法：只允许传入null
     * 
     * @param file 临时文件
     * @return 构建器对象
     * @throws IllegalArgumentException 传入非null文件时抛出
     */
    @Override
    public B setWorkTree(File file) {
        if (file != null) {
            throw new IllegalArgumentException();
        }
        return self();
    }

    /**
     * 重写父类方法：只允许传入null
     * 
     * @param file 数据文件
     * @return 构建器对象
     * @throws IllegalArgumentException 传入非null文件时抛出
     */
    @Override
    public B setIndexFile(File file) {
        if (file != null) {
            throw new IllegalArgumentException();
        }
        return self();
    }

    /**
     * 获取仓库描述对象
     * 
     * @return RepositoryDescription 仓库描述对象
     */
    public RepositoryDescription getExtra() {
        return extra;
    }

    /**
     * 重写父类方法：不支持该操作，总是抛出不支持操作异常
     * 
     * @param file 文件
     * @return 构建器对象
     * @throws UnsupportedOperationException 不支持的操作异常
     */
    @Override
    public B addAlternateObjectDirectory(File file) {
        throw new UnsupportedOperationException(StringConfig.getInstance().unsupportedMessage);
    }

    /**
     * 设置配置对象
     * 
     * @param config 配置对象
     * @return 构建器对象
     */
    public B setReaderOptions(DfsReaderOptions config) {
        this.config = config;
        return self();
    }

    /**
     * 设置仓库描述对象
     * 
     * @param extra 仓库描述对象
     * @return 构建器对象
     */
    public B setExtra(RepositoryDescription extra) {
        this.extra = extra;
        return self();
    }

}
