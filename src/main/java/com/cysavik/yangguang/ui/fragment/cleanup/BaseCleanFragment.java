package com.cysavik.yangguang.ui.fragment.cleanup;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.adapter.CleanupAdapter;
import com.cysavik.yangguang.base.BaseFragment;
import com.cysavik.yangguang.manager.BaseCleanManager;
import com.cysavik.yangguang.manager.PictureManager;
import com.cysavik.yangguang.model.CleanUpUiModel;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*文件清理页的基类: 列表, 选择, 删除, 保存*/
public abstract class BaseCleanFragment extends BaseFragment {

    protected String cleanType;
    protected int position;

    @BindView(R.id.deleteSuggest)
    protected TextView deleteSuggest;
    @BindView(R.id.saveTo)
    protected View saveTo;
    @BindView(R.id.bottomActionContainer)
    protected View bottomActionContainer;
    @BindView(R.id.noContentContainer)
    protected View noContentContainer;
    @BindView(R.id.fileList)
    protected RecyclerView fileList;

    protected List<File> files = new ArrayList<>();
    protected List<CleanUpUiModel> cleanUpUiModels = new ArrayList<>();
    protected CleanupAdapter cleanupAdapter;

    private boolean deleting;
    private boolean copying;
    private long deletedSize;

    public BaseCleanFragment(String cleanType, int position) {
        this.cleanType = cleanType;
        this.position = position;
    }

    protected abstract void onDeleteSelected();

    protected abstract void onSaveToSelected(String targetPath);

    protected abstract void onSaveTrack();

    protected abstract void onDeleteTrack();

    public abstract void initList();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clean;
    }

    @Override
    protected void attachFragment() {
        EventBus.getDefault().register(this);
        showLoading();
        initList();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    BaseCleanManager cleanManager() {
        return PictureManager.getInstance();
    }

    @OnClick(R.id.deleteSelected)
    void onDeleteClick() {
        if (hasSelected()) {
            onDeleteTrack();
            onDeleteSelected();
        }
    }

    @OnClick(R.id.saveTo)
    void onSaveClick() {
        if (hasSelected()) {
            onSaveTrack();
            onSaveToSelected(getString(R.string.app_name));
        }
    }

    private boolean hasSelected() {
        for (CleanUpUiModel model : cleanUpUiModels) {
            if (model.isSelected()) {
                return true;
            }
        }
        Toast.makeText(requireContext(), R.string.cleaner_select_first, Toast.LENGTH_SHORT).show();
        return false;
    }

    protected void deleteSelectedFiles() {
        deleting = true;
        cleanManager().deleteFiles(new ArrayList<>(cleanUpUiModels));
    }

    protected void copySelectedFiles(String targetPath) {
        copying = true;
        cleanManager().copyFiles(requireContext().getApplicationContext(), new ArrayList<>(cleanUpUiModels), targetPath);
    }

    protected void postDeletedEvent(Pair<Integer, Long> pair) {
        EventBus.getDefault().post(new EventBusMessage<>(cleanUpUiModels.isEmpty() ? EventType.IM_UPDATE_ITEM_WHEN_ALL_DELETED : EventType.IM_UPDATE_ITEM_WHEN_DELETED,
                new Pair<>(position, pair.second)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCleanerDone(EventBusMessage message) {
        if (message.getType() == EventType.CLEANER_DELETE_SELECTED_DONE && deleting) {
            deleting = false;
            Pair<Integer, Long> pair = message.getMessage();
            for (Iterator<CleanUpUiModel> iterator = cleanUpUiModels.iterator(); iterator.hasNext(); ) {
                CleanUpUiModel model = iterator.next();
                if (model.isSelected() && !new File(model.getFilePath()).exists()) {
                    iterator.remove();
                }
            }
            files.removeIf(file -> !file.exists());
            deletedSize += pair.second;
            updateContentState();
            hideLoading();
            postDeletedEvent(new Pair<>(pair.first, deletedSize));
        } else if (message.getType() == EventType.CLEANER_COPY_SELECTED_DONE && copying) {
            copying = false;
            Pair<String, Integer> pair = message.getMessage();
            for (CleanUpUiModel model : cleanUpUiModels) {
                model.setSelected(false);
            }
            cleanupAdapter.notifyDataSetChanged(cleanUpUiModels);
            hideLoading();
            Toast.makeText(requireContext(), getString(R.string.cleaner_saved, pair.second), Toast.LENGTH_SHORT).show();
        }
    }

    void updateContentState() {
        boolean empty = cleanUpUiModels.isEmpty();
        fileList.setVisibility(empty ? View.GONE : View.VISIBLE);
        bottomActionContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
        noContentContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (cleanupAdapter != null) {
            cleanupAdapter.notifyDataSetChanged(cleanUpUiModels);
        }
    }
}
