package com.alviria.data.model;

import java.util.ArrayList;

/**
 * Answer of the card list call.
 */
public class CaxTonCardResponseModel {
    public ArrayList<CaxTonCardListModel> caxTonCardListModels = new ArrayList<>();
}
