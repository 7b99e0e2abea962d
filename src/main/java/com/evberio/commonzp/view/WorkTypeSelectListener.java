/*
 * With a callback set, records the picked work type and reports a code and name pair. Index 0
 * sends an empty code with the first name, indexes 1 to 3 send the matching entries of
 * workTypeCodes and workTypes, and higher indexes send nothing.
 */
package com.evberio.commonzp.view;

import com.evberio.commonzp.adapter.ItemSelectCallback;

final class WorkTypeSelectListener implements ItemSelectCallback {
    final WorkTypeView workTypeView;

    WorkTypeSelectListener(WorkTypeView view) {
        this.workTypeView = view;
    }

    @Override
    public final void onItemSelected(int index) {
        if (workTypeView.callback != null) {
            // This is set before the switch, so an index above 3 still updates selectedWorkType
            // even though no callback follows. An index past the end of workTypes throws.
            workTypeView.selectedWorkType = workTypeView.workTypes[index];
            switch (index) {
                case 0: {
                    WorkTypeView.WorkTypeCallback workTypeCallback = workTypeView.callback;
                    String[] workTypes = workTypeView.workTypes;
                    // Index 0 sends an empty code rather than workTypeCodes[0], so the receiver
                    // gets no code for this entry.
                    workTypeCallback.onWorkTypeSelected("", workTypes[0]);
                    break;
                }
                // Cases 1 to 3 share one body: for example, index 2 sends workTypeCodes[2] and
                // workTypes[2], so workTypeCodes needs at least as many entries as the highest
                // index used.
                case 1: {
                    WorkTypeView.WorkTypeCallback workTypeCallback = workTypeView.callback;
                    String[] workTypeCodes = workTypeView.workTypeCodes;
                    String[] workTypes = workTypeView.workTypes;
                    workTypeCallback.onWorkTypeSelected(workTypeCodes[index], workTypes[index]);
                    break;
                }
                case 2: {
                    WorkTypeView.WorkTypeCallback workTypeCallback = workTypeView.callback;
                    String[] workTypeCodes = workTypeView.workTypeCodes;
                    String[] workTypes = workTypeView.workTypes;
                    workTypeCallback.onWorkTypeSelected(workTypeCodes[index], workTypes[index]);
                    break;
                }
                case 3: {
                    WorkTypeView.WorkTypeCallback workTypeCallback = workTypeView.callback;
                    String[] workTypeCodes = workTypeView.workTypeCodes;
                    String[] workTypes = workTypeView.workTypes;
                    workTypeCallback.onWorkTypeSelected(workTypeCodes[index], workTypes[index]);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
